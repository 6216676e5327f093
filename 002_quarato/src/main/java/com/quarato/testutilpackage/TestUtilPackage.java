/*
 * Exercises the quarato util helpers by hand and prints every outcome to standard output. A nested
 * Task subclass reports progress in two steps, and two instance methods load a TaskController with
 * finite or infinite copies of it, then print the final or intermediary results. Static helpers
 * try a zip round trip, line reading, token search, file listing with suffix filters, and the
 * serialization dialogs. main runs only the finite-task scenario.
 */
package com.quarato.testutilpackage;

import com.quarato.util.ArraySupport;
import com.quarato.util.FileSupport;
import com.quarato.util.Serialization;
import com.quarato.util.StringSupport;
import com.quarato.util.Task;
import com.quarato.util.TaskController;
import com.quarato.util.ZipUtil;

import java.io.FileNotFoundException;
import java.io.IOException;

public class TestUtilPackage {

    /**
     * Declared as an inner (non-static) class, so each instance needs an enclosing
     * TestUtilPackage, which is why the task-starting methods are instance methods.
     */
    class MyTask extends Task {
        
        public MyTask(String taskName, Object parameter) {
            super(taskName, parameter);
        }

        /**
         * The parameter is ignored. Step 1 counts progress 0 to 49 and step 2 counts 0 to 99,
         * sleeping 300 ms per tick, so a full run takes about 150 × 300 ms = 45 s before returning
         * "All Done". An interrupt during sleep propagates out of run.
         */
        public Object run(Object parameter) throws InterruptedException {
            this.setSteps(2);
            this.setCurrentStep(1);
            // The upper limit is the last loop index, so the final progress reported in this step
            // is 49 of 49.
            this.setUpperLimit(49);
            for (int i = 0; i < 50; i++) {
                Thread.sleep(300);
                setCurrentProgress(i);
                this.setIntermediaryResult(new Integer(i));
            }
            // The limit must be raised before step 2 reports progress, or values from 50 to 99
            // would exceed the old limit of 49.
            this.setUpperLimit(99);
            this.setCurrentStep(2);
            for (int i = 0; i < 100; i++) {
                Thread.sleep(300);
                setCurrentProgress(i);
                this.setIntermediaryResult(new Integer(i));
            }
            return "All Done";
        }
        
    }
    
    public void startFiniteTasks() {
        // Thirty separate task instances are queued, with the names "1", "3" and "2" repeated ten
        // times. Names repeat, but each entry is its own object.
        final TaskController taskController = new TaskController("Tarefas");
        taskController.addFiniteTask(new MyTask("1", "Y"));
        taskController.addFiniteTask(new MyTask("3", null));
        taskController.addFiniteTask(new MyTask("2", null));
        taskController.addFiniteTask(new MyTask("1", "Y"));
        taskController.addFiniteTask(new MyTask("3", null));
        taskController.addFiniteTask(new MyTask("2", null));
        taskController.addFiniteTask(new MyTask("1", "Y"));
        taskController.addFiniteTask(new MyTask("3", null));
        taskController.addFiniteTask(new MyTask("2", null));
        taskController.addFiniteTask(new MyTask("1", "Y"));
        taskController.addFiniteTask(new MyTask("3", null));
        taskController.addFiniteTask(new MyTask("2", null));
        taskController.addFiniteTask(new MyTask("1", "Y"));
        taskController.addFiniteTask(new MyTask("3", null));
        taskController.addFiniteTask(new MyTask("2", null));
        taskController.addFiniteTask(new MyTask("1", "Y"));
        taskController.addFiniteTask(new MyTask("3", null));
        taskController.addFiniteTask(new MyTask("2", null));
        taskController.addFiniteTask(new MyTask("1", "Y"));
        taskController.addFiniteTask(new MyTask("3", null));
        taskController.addFiniteTask(new MyTask("2", null));
        taskController.addFiniteTask(new MyTask("1", "Y"));
        taskController.addFiniteTask(new MyTask("3", null));
        taskController.addFiniteTask(new MyTask("2", null));
        taskController.addFiniteTask(new MyTask("1", "Y"));
        taskController.addFiniteTask(new MyTask("3", null));
        taskController.addFiniteTask(new MyTask("2", null));
        taskController.addFiniteTask(new MyTask("1", "Y"));
        taskController.addFiniteTask(new MyTask("3", null));
        taskController.addFiniteTask(new MyTask("2", null));
        taskController.start();
        // Each returned entry has toString called on it, so every result is expected to be
        // non-null here.
        Object[] result = taskController.getResults(500);
        for (int i = 0; i < result.length; i++) {
            System.out.println(result[i].toString());
        }        
    }
    
    public void startInfiniteTasks() {
        final TaskController taskController = new TaskController("Tarefas");
        taskController.addInfiniteTask(new MyTask("1", "XX"));
        taskController.addInfiniteTask(new MyTask("2", new Integer(1)));
        taskController.start();
        // Polls every 2 s until no task is running. A null intermediary result is skipped, and an
        // interrupt is printed without ending the loop.
        while (taskController.hasRunningTasks()) {
            Object intermediaryResult = taskController.getIntermediaryResult();
            if (intermediaryResult != null) {
                System.out.println("Intermediary: " + intermediaryResult);    
            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }        
    }
    
	private static void testZip() {
        // The input is highly repetitive, which lets compression make the byte array shorter than
        // the string length. unzip should then print the same text back.
        String s = "ABCDEFAB23423CDEF2342334ABCDEFABCDEFAB23423CDEF2342334ABCDEFABCDEFAB23423CDEF2342334ABCDEFABCDEFAB23423CDEF2342334ABCDEF";
        System.out.println("Size: " + s.length());
        byte[] b = ZipUtil.zip(s);
        System.out.println("New wize: " + b.length);
        s = ZipUtil.unzip(b);
        System.out.println("Original String: " + s);		
	}
    
    private static void testReadFileLines() {
        String[] strings = FileSupport.readAllLines("c:\\content.txt");
        for (int i = 0; i < strings.length; i++) {
            System.out.println(strings[i]);    
        }
    }
    
    private static void tokenSearchTest() {
        StringBuffer buffer = FileSupport.readTextFile("c:\\RAD_Workspace_AMT_4\\eamt\\WebContent\\amtWorkWithAssetsAssetsOnSurplus.jsp");
        if (buffer != null) {
            // The positions are compared below with character indexes, and a "!" is emitted before
            // the character at each match. For example, "a taglib" with position 2 becomes "a
            // !taglib".
            int[] positions = StringSupport.findOcurrences(buffer, "taglib");
            for (int i = 0; i < positions.length; i++) {
                System.out.println(positions[i]);    
            }
            // Mark every occurrence of the token with a leading "!"
            StringBuffer result = new StringBuffer();
            for (int j = 0; j < buffer.length(); j++) {
                char c = buffer.charAt(j);
                // Every position is scanned for every character, so the work grows as buffer
                // length times match count. A duplicated position would emit two "!" marks.
                for (int i = 0; i < positions.length; i++) {
                    if (j == positions[i]) {
                        result.append("!");        
                    }
                }
                result.append(c);
            }
            System.out.print(result);
        }
    }
    
    private static void testFileHandling() {
        // A null result means nothing was listed, and the whole block is skipped.
        String[] filenames = FileSupport.getFileOnSubfolder("c:\\RAD_Workspace_AMT_4", null);
        if (filenames != null) {
            for (int i = 0; i < filenames.length; i++) {
                System.out.println(filenames[i]);    
            }
            String[] javaFilenames = ArraySupport.filterBySufix(filenames, "java");
            String[] jspFilenames = ArraySupport.filterBySufix(filenames, "jsp");
            // The merged array is typed Object[], hence the String cast when reading it back.
            Object[] targetFilenames = ArraySupport.mergeArrays(javaFilenames, jspFilenames);
            for (int i = 0; i < targetFilenames.length; i++) {
                String filename = (String) targetFilenames[i];
                System.out.println(filename);    
            }            
        }
    }
    
    private static void testDialogs() {
        // An empty string is used as the object passed through the AWT and Swing save and load
        // wizards. Each checked exception type is caught separately and only printed.
        String object = new String();
        try {
            Serialization.serializeObjectAWTWizard(null, object);
            Serialization.serializeObjectSwingWizard(null, object);
            Serialization.deserializeObjectAWTWizard(null);
            Serialization.deserializeObjectSwingWizard(null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
    
	/**
	 * Only startFiniteTasks is invoked. The static test helpers stay uncalled unless a line is
	 * added here.
	 */
	public static void main(String[] args) {
        TestUtilPackage testUtilPackage = new TestUtilPackage();
        testUtilPackage.startFiniteTasks();
	}
    
}
