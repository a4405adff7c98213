package com.alvavia.media.common;

/**
 * H.265 sequence parameter set values read by H265Utils.parseSPS
 */
public class H265SeqParameterSet {
    /**
     * Picture size in luma samples after the conformance window is cropped; 0 when the SPS ends
     * before the size fields.
     */
    public int width;
    public int height;
}
