/*
 * A Serializable bean carrying a reading state, a chapter id, a collection flag and a scId. Every
 * field stays at 0 or null until its setter runs.
 */
package com.cytaria.tw.bean;

import java.io.Serializable;

public class ContinueeadingInfo implements Serializable {

    private int readState;
    private String chapterId;
    private int isCollection;
    private String scId;

   /**
    * The explicit no-argument constructor sets nothing.
    */
   public ContinueeadingInfo(){

   }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }
}
