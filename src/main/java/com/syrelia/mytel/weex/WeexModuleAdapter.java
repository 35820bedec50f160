package com.syrelia.mytel.weex;

import com.alibaba.aliweex.adapter.IUserModuleAdapter;

/**
 * weex用户模块适配，weex的user模块通过它取当前登录用户
 */
public class WeexModuleAdapter implements IUserModuleAdapter {
}
