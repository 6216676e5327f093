/*
 * Writes a sample TestForm to SerializableTestFile.ser in the working directory with Java object
 * serialization, then reads it back and prints both copies for comparison. Errors are printed and
 * not rethrown, so a failed read prints null.
 */
package com.quarato.serializable;

import com.quarato.form.ListElementForm;
import com.quarato.form.TestForm;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class SerializableTest {
	
	/**
	 * When true, run skips writing and only reads the file an earlier run left.
	 */
	boolean skipWriteObject = false;
	
	/**
	 * The six elements are added out of value order, and the list keeps that order through
	 * serialization.
	 */
	private TestForm getForms() {
		
		ArrayList list = new ArrayList();
		list.add(new ListElementForm(5, "Test5"));
		list.add(new ListElementForm(3, "Test3"));
		list.add(new ListElementForm(1, "Test1"));
		list.add(new ListElementForm(8, "Test8"));
		list.add(new ListElementForm(9, "Test9"));
		list.add(new ListElementForm(4, "Test4"));

		TestForm test = new TestForm(2, "go", list);
		
		return test;
		
	}

	void run() {

		if (skipWriteObject == false) {

			TestForm test = getForms();
			System.out.println(test);
			
			try {
				
				FileOutputStream fos = new FileOutputStream("SerializableTestFile.ser");
				try {
					ObjectOutputStream ostream = new ObjectOutputStream(fos);
					ostream.writeObject(test);
					// Closing the object stream flushes its buffered bytes to the file, and the
					// finally closes the file stream even if writeObject fails.
					ostream.close();
				}
				finally {
					fos.close();
				}
				
			}
			catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}

		}
		
		TestForm test2 = null;
		
		try {

			FileInputStream fin = new FileInputStream("SerializableTestFile.ser");
			try {
				ObjectInputStream instream = new ObjectInputStream(fin);
				
				try {
					// If the class cannot be found, test2 stays null and null is printed.
					test2 = (TestForm) instream.readObject();
				}
				catch (ClassNotFoundException e1) {
					e1.printStackTrace();
				}
				
				instream.close();
			}
			finally {
				fin.close();
			}
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		
		System.out.println(test2);
		
	}
	
	public static void main(String[] args) {
		
		SerializableTest test = new SerializableTest();
		test.run();
	
	}

}
