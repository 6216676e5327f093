/*
 * Holds one Portuguese word and its English translation, plus a correct count and a learned flag
 * that Study never reads. All four are stored in the study file by Java serialization, so the
 * fixed serialVersionUID and the field set must stay compatible with saved lists.
 */
package com.quarato.study;

import java.io.Serializable;

public class Word implements Serializable {

	private static final long	serialVersionUID	= 1L;

	private String				portugueseWord		= new String();

	private String				englishWord			= new String();

	private int					correct				= 0;

	boolean						learned				= false;

	public String getPortugueseWord(){
		return portugueseWord;
	}

	public void setPortugueseWord(String portugueseWord){
		this.portugueseWord=portugueseWord;
	}

	public String getEnglishWord(){
		return englishWord;
	}

	public void setEnglishWord(String englishWord){
		this.englishWord=englishWord;
	}

	public int getCorrect(){
		return correct;
	}

	public void setCorrect(int correct){
		this.correct=correct;
	}

	public boolean isLearned(){
		return learned;
	}

	public void setLearned(boolean learned){
		this.learned=learned;
	}

}
