/*
 * Runs scrambler.main with a header count of 2 and then with only an input path, checking that
 * header lines stay first while the remaining lines keep their contents in any order.
 */
package clipper;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class scramblerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void keepsTheHeaderAndShufflesTheRest() throws Exception {
		File in = folder.newFile("eq.txt");
		List<String> lines = List.of("h1", "h2", "a=b", "b=c", "c=d", "d=e");
		Files.write(in.toPath(), lines);
		String out = new File(folder.getRoot(), "out.txt").getPath();

		scrambler.main(new String[] { in.getPath(), out, "2" });
		List<String> scrambled = Files.readAllLines(new File(out).toPath());
		assertEquals(lines.subList(0, 2), scrambled.subList(0, 2));
		// Comparing as sets ignores order, so a shuffle that leaves the body unchanged still
		// passes.
		assertEquals(new HashSet<String>(lines.subList(2, 6)),
				new HashSet<String>(scrambled.subList(2, scrambled.size())));
		// The size check catches duplicated or dropped lines that the set comparison would hide.
		assertEquals(6, scrambled.size());

		scrambler.main(new String[] { in.getPath() });
		assertEquals(new HashSet<String>(lines), new HashSet<String>(
				Files.readAllLines(new File(in.getPath() + ".scrambled").toPath())));
	}
}
