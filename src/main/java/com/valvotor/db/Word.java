/*
 * Holds one row of the word table: the id and the Japanese, English, Hindi and pronunciation
 * texts. It is filled field by field through its setters when read from a cursor, or all at once
 * through the full constructor when built from a network reply.
 */
package com.valvotor.db;

public class Word {
  private long id;
  private String japanees;
  private String english;
  private String hindi;
  private String pronunciation;

  public Word(){}
	 
  public Word(long id, String japanees, String english, String hindi,String pronunciation){
		  this.id = id;
		  this.japanees = japanees;
		  this.english = english;
		  this.hindi = hindi;
		  this.pronunciation= pronunciation;
		}
 
  
  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getJapanees() {
    return japanees;
  }

  public void setJapanees(String japanees) {
    this.japanees = japanees;
  }

  public String getEnglish(){
	  return english;
  }
  public void setEnglish(String english){
	  this.english=english;
  }
  public String getHindi(){
	  return hindi;
  }
  public void setHindi(String hindi){
	  this.hindi=hindi;
  }
  public String getPronunciation(){
	  return pronunciation;
  }
  public void setPronunciation(String pronunciation){
	  this.pronunciation=pronunciation;
  }
  
}
