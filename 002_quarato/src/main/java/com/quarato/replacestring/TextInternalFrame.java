/*
 * Shows a document's text as read-only content in a scrollable internal frame with a preferred
 * size of 200 by 200 pixels.
 */
package com.quarato.replacestring;

import java.awt.Dimension;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.DefaultStyledDocument;

public class TextInternalFrame extends JInternalFrame{
	private DefaultStyledDocument document = new DefaultStyledDocument();
	private JTextArea text;
	
	
	TextInternalFrame(String  title, StringBuffer content){
		// The four true flags make the frame resizable, closable, maximizable and iconifiable.
		super(title, true, true, true, true);

		// The text is copied with toString, so later changes to the buffer do not appear in this
		// frame.
		text = new JTextArea(content.toString());
		text.setEditable(false);
		JScrollPane scroll = new JScrollPane(text);
		
		setPreferredSize(new  Dimension(200,200));
		getContentPane().add(scroll);
			
	}		
}
