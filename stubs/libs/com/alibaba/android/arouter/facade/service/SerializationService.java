// Stand-in for ARouter 1.5: object serialization service; none is registered, so ARouter returns null for it.
package com.alibaba.android.arouter.facade.service;

public interface SerializationService {
}
