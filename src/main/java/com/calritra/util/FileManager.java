package com.calritra.util;

public class FileManager
{
    // The root path of the saved path
    public static String getSaveFilePath()
    {
        // Either branch yields the same path under getRootFilePath(), so the result never depends
        // on hasSDCard().
        return CommonUtil.hasSDCard() ? CommonUtil.getRootFilePath() + "com.calritra/files/"
                : CommonUtil.getRootFilePath() + "com.calritra/files/";
    }
}
