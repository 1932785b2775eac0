package com.free.mp3.search.utils.proguard;

/**
 * 作  用：用于数据混淆时指定不混淆类
 */

public interface NoProGuard {
}
