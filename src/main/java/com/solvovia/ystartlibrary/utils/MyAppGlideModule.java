package com.solvovia.ystartlibrary.utils;

import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的Glide模块，使用默认配置
 */
public class MyAppGlideModule extends AppGlideModule {
}
