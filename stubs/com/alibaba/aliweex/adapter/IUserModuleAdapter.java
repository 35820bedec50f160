// Stand-in for the weex adapter SDK (not served): the adapter through which the engine's user
// module asks the app about the signed-in user. Its calls come with that module.
package com.alibaba.aliweex.adapter;

public interface IUserModuleAdapter {
}
