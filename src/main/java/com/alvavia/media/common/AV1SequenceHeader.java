package com.alvavia.media.common;

/**
 * AV1 Sequence Header 信息
 */
public class AV1SequenceHeader {
    /**
     * seq_profile: 3 bits
     *  0 = Main
     *  1 = High
     *  2 = Professional
     */
    public int profile;

    /**
     * seq_tier: 1 bit
     *  0 = Main tier
     *  1 = High tier（仅当 level > 7 时出现）
     */
    public int tier;

    /**
     * seq_level_idx[0]: 5 bits
     */
    public int level;

    /**
     * color_config.BitDepth
     *  8 / 10 / 12
     */
    public int bitDepth;

    /**
     * subsampling_x: 色度在水平方向是否下采样
     *  1 = Y 为全分辨率，Cb/Cr 半宽（420 或 422）
     *  0 = 都为全分辨率（444）
     */
    public int chromaSubsamplingX;

    /**
     * subsampling_y: 色度在垂直方向是否下采样
     *  1 = Y 为全分辨率，Cb/Cr 半高（420）
     *  0 = 其他（422 / 444）
     */
    public int chromaSubsamplingY;

    /**
     * chroma_sample_position: 2 bits（仅 420 时读取，否则为 0）
     */
    public int chromaSamplePosition;

    /**
     * 最大帧宽度（像素）
     * = max_frame_width_minus_1 + 1
     */
    public int maxFrameWidth;

    /**
     * 最大帧高度（像素）
     * = max_frame_height_minus_1 + 1
     */
    public int maxFrameHeight;


    /**
     * Fields the parser never reaches keep their defaults of 0, so a header shorter than 6 bytes,
     * or one cut short, prints zeros for the unparsed fields instead of failing.
     */
    @Override
    public String toString() {
        return "AV1SequenceHeader{" +
            "profile=" + profile +
            ", tier=" + tier +
            ", level=" + level +
            ", bitDepth=" + bitDepth +
            ", chromaSubsamplingX=" + chromaSubsamplingX +
            ", chromaSubsamplingY=" + chromaSubsamplingY +
            ", chromaSamplePosition=" + chromaSamplePosition +
            ", maxFrameWidth=" + maxFrameWidth +
            ", maxFrameHeight=" + maxFrameHeight +
            '}';
    }
}
