/*
 * Empty subclass of JPush's JCommonService that keeps all of its inherited behavior unchanged.
 */
package com.dralero.stewardworkers.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
