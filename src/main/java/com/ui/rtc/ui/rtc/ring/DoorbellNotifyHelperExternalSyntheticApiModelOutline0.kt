package com.ui.rtc.ui.rtc.ring
