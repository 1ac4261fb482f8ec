package com.dorletro.sxw.activity.homepage;

/**
 * 扫一扫：相机扫码界面，结果以result_type/result_string返回
 */
public class CaptureActivity extends com.uuzuche.lib_zxing.activity.CaptureActivity {
}
