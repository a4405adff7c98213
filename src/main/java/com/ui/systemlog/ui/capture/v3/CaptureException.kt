package com.ui.systemlog.ui.capture.v3

//抓拍异常
class CaptureException : Exception() {

}
