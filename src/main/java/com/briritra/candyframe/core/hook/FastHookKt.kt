package com.briritra.candyframe.core.hook
