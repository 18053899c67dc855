/*
 * Reads every line of a chosen text file, puts the lines in random order and writes the first n of
 * them to an output file, so the output is a random sample of n lines. main gets the count and
 * file names from the command line or from Swing dialogs, converts the count, and constructs
 * clipper_2. Its constructor builds a ShuffleAndStrip that does all the reading and writing inside
 * its own constructor. Each line is wrapped in a ShuffleAtom carrying a random key, and a TreeSet
 * ordered by that key supplies the shuffled order.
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

/**
 * Given a very long equations file, take as much of it as you want.
 */


public class clipper_2 {
	static ShuffleAndStrip executable;
	
	/**
	 * Pairs a line with a random sort key; compareTo ranks larger keys first and ignores the text,
	 * so repeated lines are not merged by content.
	 */
	class ShuffleAtom  implements Comparable<ShuffleAtom> {
		double value;
		String name;
		
		public int compareTo(ShuffleAtom other) {
			if (other.value>value) return 1;
			if (other.value<value) return -1;
			return 0;
		}
		
		public ShuffleAtom(String name) {
			// Scanner.nextLine strips the line ending, so it is added back here for writing.
			this.name=name + "\n";
			value=Math.random();
		}
	}
	
	protected static String requestFileChoice(String buttontext, String dialogtitle)
	{
		JFileChooser chooser= new JFileChooser();
		chooser.setApproveButtonText(buttontext);
		chooser.setDialogTitle(dialogtitle);
		int returnVal=chooser.showOpenDialog(null);
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			System.err.println("You chose to open this file: " + chooser.getSelectedFile().getName());
		return chooser.getSelectedFile().getAbsolutePath();
		}
		else
			return requestFileChoice(buttontext,dialogtitle);
	}

	protected static int makeInteger(String data)
	{
		try{
		return Integer.valueOf(data).intValue();
		} catch (NumberFormatException e) {
			System.err.println("Not a number: " + data);
			// With -1, dumpFirstN writes nothing because i<n never holds, but the output file is
			// still created empty.
			return -1;
		}
	}


	protected static String enterStringDialog(String title, String question, String defaultsuggestion)
	{
		  //prompt for string
	    int messageType=JOptionPane.QUESTION_MESSAGE;
	    String answer = (String) JOptionPane.showInputDialog(
	                        null,
	                        question,
	                        title,
	                        messageType,
	                        null,
	                        null,
	                        defaultsuggestion);
	    if(answer==null) 
	    	return enterStringDialog(title,question,defaultsuggestion);
	    return answer;
	}

	
	public clipper_2(int n, String infilename, String outfilename) throws IOException
	{
		// ShuffleAndStrip is an inner class and needs an enclosing instance, so it is built here
		// rather than in static main.
		executable=new ShuffleAndStrip(n,infilename,outfilename);
	}
	
	public static void main(String[] args) throws IOException {
		/*[optional number of equations][input file][optional output file]  */
		String numberstring;
		String inputfilename;
		String outputfilename; 
		// The count is read from args[0] and the input from args[1]; the two-argument form
		// names the output input plus ".snip".
		if (args.length==3){
			numberstring=args[0];
			inputfilename=args[1];
			outputfilename=args[2];
		}
		else if (args.length==2){
			numberstring=args[0];
			inputfilename=args[1];
			outputfilename=inputfilename+".snip";
		}
		else {
			// Any argument count other than 2 or 3 ends here, so with one or four arguments the
			// dialogs appear before the warning below is printed.
			inputfilename= requestFileChoice("Select","Please select aninput file for clipping.");
			outputfilename=requestFileChoice("Save","Please select anoutput file.");
			numberstring=enterStringDialog("Number of Equations?","Please enter the number of equations you want:","");
		}
		if (args.length!=0&&args.length!=3&&args.length!=2){
			System.err.println("Strange number of arguments, ignoring.");
			System.err.println("Usage: programname number inputfile [outputfile]");
		}
		int n=makeInteger(numberstring);
		new clipper_2(n,inputfilename,outputfilename);
	}
	
	class ShuffleAndStrip {
		String inputfilename;
		String outputfilename;
		TreeSet<ShuffleAtom> shufflees= new TreeSet<ShuffleAtom>();
		
		public ShuffleAndStrip(int n, String infilename, String outfilename) throws IOException
		{
			File infile=new File(infilename);
			File outfile=new File(outfilename);
			inhale(infile);
			dumpFirstN(n, outfile);
		}
		
		public ShuffleAndStrip(int n, String infilename) throws IOException
		{
			String outfilename=infilename+".snip";
			File infile=new File(infilename);
			File outfile=new File(outfilename);
			inhale(infile);
			dumpFirstN(n, outfile);
		}
		
		public void dumpFirstN(int n, File outfile) throws IOException
		{
			int i=0;
			FileWriter dest =new FileWriter(outfile);
			// The set iterates in descending key order, which is the shuffled order, and the loop
			// stops after n lines or at the end of the set.
			for (ShuffleAtom marker:shufflees)
			{
				if(i<n){
				dest.write(marker.name);
				i++;
				}
				else
					break;
			}
			dest.close();
		}
		
		public void inhale(File inputfile) throws FileNotFoundException
		{
			Scanner s=new Scanner(inputfile);
			while(s.hasNextLine()) {
				addString(s.nextLine());
			}
			s.close();
		}
		
		public void addString(String what)
		{
			shufflees.add(new ShuffleAtom(what));
		}
		
	}
}
