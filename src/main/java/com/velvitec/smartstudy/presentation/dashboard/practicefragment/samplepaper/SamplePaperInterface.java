package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper;

/**
 * Two int codes, 1 and 2, tagging which kind of sample paper applies.
 */
public interface SamplePaperInterface {

    public final static int ISNTITUDE_TYPE_SAMPLEPAPER=1;
    public final static int SMARTSTUDY_TYPE_SAMPLEPAPER=2;
}
