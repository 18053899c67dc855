/*
 * Drives the dialog-based quickconvert.main end to end: it runs on its own thread, and the test
 * finds each showing file chooser by walking Swing windows and answers them in order with the
 * equation file, the auxiliary file and the output path, then compares the written script.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class quickconvertTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheSingularScript() throws Exception {
		File in = folder.newFile("eq.txt");
		Files.write(in.toPath(), List.of("x = y", "", "y=x\tz", "z=1"));
		File aux = folder.newFile("aux.txt");
		Files.write(aux.toPath(), List.of("x=0", "comment", "y=1", "=2", "z=0"));
		File out = new File(folder.getRoot(), "out.sing");

		// main runs on a separate thread because it blocks inside modal chooser dialogs until the
		// test approves them.
		Thread program = new Thread(() -> {
			try {
				quickconvert.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		program.start();
		File[] answers = { in, aux, out };
		// Its size picks the next answer, so the choosers must appear in the order in, aux, out.
		Set<JFileChooser> answered = new HashSet<JFileChooser>();
		long deadline = System.currentTimeMillis() + 60000;
		while (answered.size() < 3 && System.currentTimeMillis() < deadline) {
			JFileChooser chooser = showingChooser(answered);
			if (chooser == null) {
				Thread.sleep(50);
				continue;
			}
			File answer = answers[answered.size()];
			answered.add(chooser);
			// Swing components are touched on the event dispatch thread; approving closes the
			// dialog and lets main continue.
			SwingUtilities.invokeAndWait(() -> {
				chooser.setSelectedFile(answer);
				chooser.approveSelection();
			});
		}
		program.join(60000);

		// Traced: "x = y" becomes L1=x+y with spaces dropped, the blank line gives a blank line
		// without a polynomial, the tab in "x\tz" is dropped, and only named aux lines supply the
		// ring variables.
		assertEquals("timer=1;\nint t=timer;\n\nring r=2,(x, y, z),dp;\n"
				+ "poly L1=x+y;\n\npoly L2=y+xz;\npoly L3=z+1;\n"
				+ "ideal I=L1, L2, L3;\n", Files.readString(out.toPath()));
	}

	private static JFileChooser showingChooser(Set<JFileChooser> answered) {
		for (Window window : Window.getWindows()) {
			// Only showing windows are searched, so dialogs already closed are skipped.
			JFileChooser chooser = window.isShowing() ? find(window) : null;
			if (chooser != null && !answered.contains(chooser))
				return chooser;
		}
		return null;
	}

	/**
	 * Depth-first search returning the first JFileChooser in the component tree, or null.
	 */
	private static JFileChooser find(Container container) {
		for (Component child : container.getComponents()) {
			if (child instanceof JFileChooser)
				return (JFileChooser) child;
			if (child instanceof Container) {
				JFileChooser found = find((Container) child);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
