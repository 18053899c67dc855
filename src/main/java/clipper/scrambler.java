/*
 * Writes all lines of a text file to an output file in random order, optionally copying a leading
 * block of lines through unchanged first. main reads file names, an optional count and the gap
 * size from the arguments, or asks for the files by dialog. It then constructs scrambler, which
 * builds a ShuffleAndStrip that does all the work in its constructor. That object copies the gap
 * lines from a Scanner to a FileWriter, stores the remaining lines as randomly keyed ShuffleAtoms
 * in a TreeSet, and writes them out in key order before closing the writer.
 */
package clipper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;
import java.util.TreeSet;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class scrambler {
	static ShuffleAndStrip executable;

	class ShuffleAtom implements Comparable<ShuffleAtom> {
		double value;
		String name;

		public int compareTo(ShuffleAtom other) {
			if (other.value > value)
				return 1;
			if (other.value < value)
				return -1;
			return 0;
		}

		public ShuffleAtom(String name) {
			this.name = name + "\n";
			value = Math.random();
		}
	}

	protected static String requestFileChoice(String buttontext,
			String dialogtitle) {
		JFileChooser chooser = new JFileChooser();
		chooser.setApproveButtonText(buttontext);
		chooser.setDialogTitle(dialogtitle);
		int returnVal = chooser.showOpenDialog(null);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			System.err.println("You chose to open this file: "
					+ chooser.getSelectedFile().getName());
			return chooser.getSelectedFile().getAbsolutePath();
		} else
			return requestFileChoice(buttontext, dialogtitle);
	}

	protected static String enterStringDialog(String title, String question,
			String defaultsuggestion) {
		// prompt for string
		int messageType = JOptionPane.QUESTION_MESSAGE;
		String answer = (String) JOptionPane.showInputDialog(null, question,
				title, messageType, null, null, defaultsuggestion);
		if (answer == null)
			return enterStringDialog(title, question, defaultsuggestion);
		return answer;
	}

	public scrambler(int n, String infilename, String outfilename)
			throws IOException {
		// The count n is not forwarded; Integer.MAX_VALUE makes dumpFirstN write every shuffled
		// line.
		executable = new ShuffleAndStrip(Integer.MAX_VALUE, infilename,
				outfilename);
	}

	public scrambler(int n, String infilename, String outfilename, int gap)
			throws IOException {
		executable = new ShuffleAndStrip(Integer.MAX_VALUE, infilename,
				outfilename, gap);
	}

	public static void main(String[] args) throws IOException {
		String inputfilename;
		String outputfilename;
		int n;
		int gap;
		if (args.length == 4) {
			inputfilename = args[0];
			outputfilename = args[1];
			// Integer.valueOf throws NumberFormatException on a non-numeric count or gap, and
			// nothing here catches it.
			n = Integer.valueOf(args[2]).intValue();
			gap = Integer.valueOf(args[3]);
		} else if (args.length == 3) {
			inputfilename = args[0];
			outputfilename = args[1];
			n = Integer.MAX_VALUE;
			gap = Integer.valueOf(args[2]);
		} else if (args.length == 2) {
			inputfilename = args[0];
			outputfilename = args[1];
			n = Integer.MAX_VALUE;
			gap = 0;
		} else if (args.length == 1) {
			inputfilename = args[0];
			outputfilename = inputfilename + ".scrambled";
			n = Integer.MAX_VALUE;
			gap = 0;
		} else {
			inputfilename = requestFileChoice("Select",
					"Please select aninput file for scrambling.");
			outputfilename = requestFileChoice("Save",
					"Please select anoutput file.");
			n = 0;
			gap = 0;
		}
		if (args.length > 4) {
			System.err.println("Strange number of arguments, ignoring.");
			System.err
					.println("Usage: programname inputfile [outputfile [[number] gap]]");
		}
		// Every path through main uses the gap-taking constructor, even when the gap is 0.
		new scrambler(n, inputfilename, outputfilename, gap);
	}

	class ShuffleAndStrip {
		String inputfilename;
		String outputfilename;
		TreeSet<ShuffleAtom> shufflees = new TreeSet<ShuffleAtom>();
		FileWriter dest;
		Scanner source;

		public ShuffleAndStrip(int n, String infilename, String outfilename)
				throws IOException {
			File infile = new File(infilename);
			File outfile = new File(outfilename);
			dest = new FileWriter(outfile);
			source = new Scanner(infile);
			inhale(source);
			dumpFirstN(n, dest);
		}

		public ShuffleAndStrip(int n, String infilename) throws IOException {

			String outfilename = infilename + ".snip";
			File infile = new File(infilename);
			File outfile = new File(outfilename);
			dest = new FileWriter(outfile);
			source = new Scanner(infile);
			inhale(source);
			dumpFirstN(n, dest);
		}

		// Copies the first h lines through unshuffled.
		protected void moveGap(Scanner source, FileWriter dest, int h)
				throws IOException {
			int count = 0;
			// Stops after h lines or at the end of input; a gap of zero or less copies nothing.
			while (source.hasNextLine() && (count < h)) {
				String temp = source.nextLine();
				dest.write(temp + "\n");
				count++;
			}
		}

		public ShuffleAndStrip(int n, String infilename,
				String outputfilename, int gap) throws IOException {
			File infile = new File(infilename);
			File outfile = new File(outputfilename);
			dest = new FileWriter(outfile);
			source = new Scanner(infile);
			moveGap(source, dest, gap);
			inhale(source);
			source.close();
			dumpFirstN(n, dest);
		}

		public void dumpFirstN(int n, FileWriter dest) throws IOException {
			int i = 0;
			for (ShuffleAtom marker : shufflees) {
				if (i < n) {
					dest.write(marker.name);
					i++;
				} else
					break;
			}
			// Closing here ends all writing, so this must be the last call on the writer.
			dest.close();
		}

		public void inhale(Scanner s) throws FileNotFoundException {
			while (s.hasNextLine()) {
				addString(s.nextLine());
			}
		}

		public void addString(String what) {
			shufflees.add(new ShuffleAtom(what));
		}

	}
}
