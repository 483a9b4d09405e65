package com.zenvotia.sdhttp;

public final class R {}
