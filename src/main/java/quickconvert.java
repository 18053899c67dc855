/*
 * Builds a Singular script from two chosen files. The names on the left of '=' in the verification
 * file become the variables of a ring over characteristic 2, each non-empty line of the input file
 * becomes a numbered polynomial, and an ideal collecting them all ends the script. The constructor
 * asks for the files, then calls preprocess and process in that order on one FileWriter, which
 * process closes.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

import javax.swing.JFileChooser;

public class quickconvert {
	/**
	 * Count of polynomials written so far; process resets it, modify advances it and terminator
	 * reads it.
	 */
	int equation;

	// Turns a non-empty line into a numbered Singular polynomial definition.
	public String modify(int i, String thestring) {

		thestring = thestring.replace(" ", "");
		thestring = thestring.replace("\t", "");
		thestring = thestring.replace("\r", "");
		thestring = thestring.replace("\n", "");
		if (thestring.length() > 0) {
			equation++;
			// For example, "x = y z" becomes "poly L1=x+yz;"; over characteristic 2, a=b and a+b=0
			// are the same equation.
			thestring = thestring.replace("=", "+");
			thestring = "poly L" + equation + "=" + thestring + ";";
			return thestring;
		} else
			return "";
	}

	public String terminator() {
		String temp = "ideal I=L1";

		// For an equation count of 3 this yields "ideal I=L1, L2, L3;".
		for (int i = 2; i <= equation; i++)
			temp = temp + ", L" + i;
		temp += ";\n";
		return temp;
	}

	protected static String requestFileChoice(String buttontext, String title) {

		JFileChooser chooser = new JFileChooser();
		chooser.setApproveButtonText(buttontext);
		chooser.setDialogTitle(title);
		int returnVal = chooser.showOpenDialog(null);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			System.err.println("You chose to open this file: "
					+ chooser.getSelectedFile().getName());
			return chooser.getSelectedFile().getAbsolutePath();
		}
		return requestFileChoice(buttontext, title);
	}

	public quickconvert() throws IOException {
		String inputfilename = requestFileChoice("Select",
				"What is the input file?");
		String auxillaryname = requestFileChoice("Select",
				"What is the verification file?");
		String outputfilename = requestFileChoice("Save",
				"What is the output file?");

		File auxillary = new File(auxillaryname);
		File inputfile = new File(inputfilename);
		File outputfile = new File(outputfilename);
		FileWriter dest = new FileWriter(outputfile);
		preprocess(auxillary, dest);
		process(inputfile, dest);
	}

	// Writes the ring declaration, using the names left of '=' as variables.
	public void preprocess(File inputfile, FileWriter outputfile)
			throws IOException

	{
		String temp;
		int index;
		Scanner s = new Scanner(inputfile);
		String total = "timer=1;\nint t=timer;\n\nring r=2,(";
		while (s.hasNextLine()) {
			temp = s.nextLine();
			index = temp.indexOf("=");
			if (index <= 0)
				continue;
			// The text before the first '=' is kept as it stands, spaces included; lines without
			// '=' or starting with it are skipped.
			temp = temp.substring(0, index);
			total += temp + ", ";
		}
		s.close();
		// Drops the trailing ", " left after the last name.
		total = total.substring(0, total.length() - 2) + "),dp;\n";
		outputfile.write(total);
	}

	public void process(File inputfile, FileWriter outputfile)
			throws IOException {

		Scanner s = new Scanner(inputfile);
		int i = 0;
		equation = 0;
		while (s.hasNextLine()) {
			String temp = s.nextLine();
			temp = modify(i, temp);
			// Blank lines give an empty string from modify, so they stay blank in the output and
			// use no L number.
			outputfile.write(temp + "\n");
			i++;
		}
		s.close();
		outputfile.write(terminator());
		outputfile.close();
	}

	public static void main(String[] args) throws IOException {
		new quickconvert();
	}

}
