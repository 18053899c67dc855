/*
 * Runs clipper_2.main three ways and checks the file it writes: a count with input and output
 * paths, a count with only an input path, whose result goes beside the input with ".snip"
 * appended, and a non-numeric count.
 */
package clipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class clipper_2Test {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void clipsDistinctLinesOfTheInput() throws Exception {
		File in = folder.newFile("eq.txt");
		List<String> lines = List.of("a=b", "b=c", "c=d", "d=e", "e=f");
		Files.write(in.toPath(), lines);
		String out = new File(folder.getRoot(), "out.txt").getPath();

		clipper_2.main(new String[] { "3", in.getPath(), out });
		List<String> clipped = Files.readAllLines(new File(out).toPath());
		assertEquals(3, clipped.size());
		// Equal list and set sizes show the three clipped lines are distinct, and containsAll
		// shows each came from the input.
		assertEquals(3, new HashSet<String>(clipped).size());
		assertTrue(lines.containsAll(clipped));

		clipper_2.main(new String[] { "2", in.getPath() });
		assertEquals(2, Files.readAllLines(new File(in.getPath() + ".snip").toPath()).size());

		clipper_2.main(new String[] { "many", in.getPath(), out });
		// out still holds three lines from the first call, so a zero length shows this run emptied
		// it.
		assertEquals(0, new File(out).length());
	}
}
