/*
 * Lists the keys of a Java-style properties file and searches every java and jsp file under a
 * workspace root for each key, printing per-file occurrence counts and flagging keys found in no
 * file. MyTask does this in three phases. The first writes the keys to a temporary file and scans
 * the workspace. The second rereads the report lines from Out's file, collects each flagged key
 * and echoes its property line. The third prints the property lines whose key was not flagged.
 * contentToKeyList extracts keys both for the whole file and for single lines when keys are
 * compared.
 */
package com.quarato.resourceusage;

import com.quarato.util.ArraySupport;
import com.quarato.util.FileSupport;
import com.quarato.util.Out;
import com.quarato.util.SimpleProperties;
import com.quarato.util.StringSupport;
import com.quarato.util.Task;
import com.quarato.util.TaskController;
import com.quarato.util.TimeSupport;

import java.util.ArrayList;

public class VerifyResourceUsage{

	static class MyTask extends Task
	{
		final VerifyResourceUsage owner;
		
		public MyTask(VerifyResourceUsage parent, String name, Object input)
		{
			super(name);
			owner = parent;
		}
		
		public Object run(Object input) throws InterruptedException
		{
  		// Three phases; the scan is the first, and phases 2 and 3 are set explicitly further down.
  		setSteps(3);
  		TimeSupport.startChronometer();
  		
  		String contentLocation = SimpleProperties.confirmFileNamePropertyWithDefault(
  				"content.file.location", 
  				"C:/RAD7_TaxInquire/taxinq/properties/SQLBCIT.properties", 
  				"Content file name.");
  		Out.println("Content location: " + contentLocation);
  		verifyInterrupted();
  		
  		// Read content file. 
  		// I need to identify the keys. The content file is defined in the standard java key value pairs.
  		
  		// First phase
  			// Remove everything after the = or # on each line.
  			// Remove lines that are empty
  		StringBuffer rawfileContent = FileSupport.readTextFile(contentLocation);
  		// One trimmed key per line, each ending with a newline, with comment and blank lines gone.
  		StringBuffer keysOnlyFileContent = contentToKeyList(rawfileContent);
  		
  		// Write the keys to a temporary file
  		verifyInterrupted();
  		String keysFileLocation = SimpleProperties.confirmFileNamePropertyWithDefault(
  				"keys.temp.file.location", 
  				"c:\\content.txt", 
  				"Temporary file name.");
  		Out.println("Keys file location: " + keysFileLocation);

  		String writingResult = FileSupport.writeTextFile(keysFileLocation, keysOnlyFileContent.toString());
  		
  		// Any non-null result from writeTextFile ends the task here with null, before any file is
  		// searched.
  		if(writingResult != null){
  			return null;
  		}

  		// The do/while(false) body runs exactly once.
  		do{
  			
	  		verifyInterrupted();
	  		// Keys are read back from the temporary file, so each entry of lines is one key.
	  		String[] lines = FileSupport.readAllLines(keysFileLocation);
	  		
	  		// Get all files
	  		String workspaceLocation = SimpleProperties.confirmDirectoryNamePropertyWithDefault(
	  				"workspace.root.location", 
	  				"C:/RAD7_TaxInquire", 
	  				"Workspace root file.");
	  		Out.println("Workspace location: " + workspaceLocation);
	
	  		verifyInterrupted();
	  		// Get all files in workspace
	  		String[] files = FileSupport.getFileOnSubfolder(workspaceLocation, null);
	  		String[] javaFiles = ArraySupport.filterBySufix(files, "java");
	  		String[] jspFiles = ArraySupport.filterBySufix(files, "jsp");
	  		
	  		Object[] targetFiles = ArraySupport.mergeArrays(javaFiles, jspFiles);
	  		
	  		setUpperLimit(lines.length);
	  		verifyInterrupted();
	  		// Every target file is read again for every key, so the work grows as keys times
	  		// files.
	  		for(int i = 0; i < lines.length;){
	  			setCurrentProgress(i);
	  			verifyInterrupted();
	  			Out.println(lines[i]);
	  			
	  			boolean tokenIsUsed = false;
	  			
		  		// *****************************************************
		  		// Check files
		  		for(int j = 0; j < targetFiles.length; j++){
		  			String fileName = (String) targetFiles[j];
		  	  		StringBuffer fileContent = FileSupport.readTextFile(fileName);
		  	  		
		  	  		// Search file for string
		  	  		int[] ocurrences = StringSupport.findOcurrences(fileContent, lines[i]);
		  	  		
		  	  		// Display results
		  	  		if(ocurrences != null && ocurrences.length > 0){
		  	  			tokenIsUsed = true;
		  	  			Out.println("          " + ocurrences.length + "  " + fileName);
		  	  		}
		  		}
		  		// *****************************************************
		  		if(!tokenIsUsed){
		  			// Phase two parses this exact wording, including the closing period.
		  			Out.println("Token not used " + lines[i] + ".");
		  		}
		  		i++;
	  		}
	  		
  		}while(false);
  		
  		String[] reportLines = FileSupport.readAllLines(Out.getFileName());
  		String[] contentFileLines = FileSupport.readAllLines(contentLocation);
  		
  		setUpperLimit(reportLines.length);
  		setCurrentStep(2);

  		String tempTokenText = "Token not used ";
  		ArrayList unusedTokens = new ArrayList();
  		int counter = 0;
  		for(int i = 0; i < reportLines.length; i++){
  			setCurrentProgress(i);
  			verifyInterrupted();
  			int start = reportLines[i].indexOf(tempTokenText);
  			// The token itself may contain dots; the terminating one is the last
  			int end   = reportLines[i].lastIndexOf(".");
  			
  			if(start != -1){
		  		// For the report line "Token not used app.title." start is 0 and end is the final
		  		// dot, giving the token "app.title".
		  		String token = reportLines[i].substring(start + tempTokenText.length(), end);
		  		unusedTokens.add(token);
		  		
		  		for(int j = 0; j < contentFileLines.length; j++){
		  			// the line of that key, not of a longer key holding it
		  			boolean sameKey = contentToKeyList(new StringBuffer(contentFileLines[j])).toString().equals(token + "\n");
		  			
		  			if(sameKey){
		  				// The counter keeps running across all tokens, numbering every matched
		  				// property line.
		  				Out.println("" + ++counter + " - " + contentFileLines[j]);
		  			}
		  		}
  			}
  		}
  		
  		String[] contentLines = FileSupport.readAllLines(contentLocation);
  		
  		Out.println("Tokens used");
  		setCurrentStep(3);
  		setUpperLimit(contentLines.length);
  		for(int i = 0; i < contentLines.length; i++){

  			setCurrentProgress(i);
  			boolean isUnused = false;
	  		// There is no early exit, so isUnused becomes true if any unused token matches this
	  		// line.
	  		for(int j = 0; j < unusedTokens.size(); j++){
	  			String token = (String) unusedTokens.get(j);

	  			// Comment and blank lines reduce to an empty string, never match a token, and are
	  			// therefore printed under "Tokens used".
	  			boolean sameKey = contentToKeyList(new StringBuffer(contentLines[i])).toString().equals(token + "\n");
	  			verifyInterrupted();
	  			
	  			if(sameKey){
	  				isUnused = true;
	  			}
	  		}

  			if(!isUnused){
  				Out.println(contentLines[i]);
  			}
  		}
  		
  		TimeSupport.stopChronometer();
  		Out.println(TimeSupport.getExecutionTime());
  		
  		return "All Done";
		}
	}
	
	/**
	 * Copies each line only up to its first '=' or '#', then trims the lines, drops empty ones and
	 * joins the rest with a trailing newline each. For example, "a.b = x#y\n# c\n\n d " becomes
	 * "a.b\nd\n", and empty content gives an empty buffer.
	 */
	public static StringBuffer contentToKeyList(StringBuffer content){
		StringBuffer output = new StringBuffer();
		boolean replace = true;
		for(int i = 0; i < content.length(); i++){
			char nextChar = content.charAt(i);
			// The reset happens before the copy check, so the newline itself is copied and line
			// boundaries survive the first pass.
			if(nextChar == 10){	// char 10 is new line
				replace = true;
			}
			
			if(replace){
				if(nextChar == '=' || nextChar == '#'){
					replace = false;
				}
				else{
					output.append(nextChar);
				}
			}
		}
		
		content = output.append('\n'); // ends the last line, which may have no new line
		
		ArrayList lines = new ArrayList();
		StringBuffer line = new StringBuffer();
		for(int i = 0; i < content.length(); i++){
			char nextChar = content.charAt(i);
			if(nextChar == 10){	// char 10 is new line
				// Trimming removes the spaces that were left before the '='.
				String singleLine = line.toString().trim();
				if(!singleLine.equals("")){
					lines.add(singleLine);
				}
				line = new StringBuffer();
			}
			else{
				line.append(nextChar);
			}
		}
		
		output = new StringBuffer();
		for(int i = 0; i < lines.size(); i++){
			output.append((String) lines.get(i));
			output.append("\n");
		}
		
		return output;
	}
	
  /**
   * <p>
   * Creates, adds and controls the tasks to offer background processing
   * to this application.
   * </p> 
   */
  private void runTask(){
    TaskController controller = new TaskController("Tasks");
    // Registers the single scan task with the controller. The controller then starts it and
    // collects results through getResults(500).
    controller.addFiniteTask(
        new MyTask(
            this,
            "Unused content keys",
            new Boolean(true)));
            
    controller.start();
    
    controller.getResults(500);
  }
	
	
  public static void main(String[] args){
  	VerifyResourceUsage verifyResourceUsage = new VerifyResourceUsage();
  	verifyResourceUsage.runTask();
	}
}
