/*
 * Groups a header string, an int value and a list of Samplepaper entries for use inside the app.
 * It carries no Gson annotations, so nothing here maps JSON keys explicitly.
 */
package com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub;

import java.util.ArrayList;

public class SamplePaperMainModel {

    private String header;
    private int institudePaperAndSmartStudyApp;

    /**
     * Starts null. The setter stores the caller's list itself, so later changes to that list show
     * here.
     */
    public ArrayList<Samplepaper> samplepaperArrayList;

    public String getHeader() {
        return header;
    }

    public int getInstitudePaperAndSmartStudyApp() {
        return institudePaperAndSmartStudyApp;
    }

    public ArrayList<Samplepaper> getSamplepaperArrayList() {
        return samplepaperArrayList;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setInstitudePaperAndSmartStudyApp(int institudePaperAndSmartStudyApp) {
        this.institudePaperAndSmartStudyApp = institudePaperAndSmartStudyApp;
    }

    public void setSamplepaperArrayList(ArrayList<Samplepaper> samplepaperArrayList) {
        this.samplepaperArrayList = samplepaperArrayList;
    }
}
