package com.ui.policy.ui.schedule.widget
