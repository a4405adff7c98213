package com.ui.access.cmpts.rtc.protect.net.client
