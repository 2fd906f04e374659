// Stand-in for OkGo 3: cache modes; only NO_CACHE exists, and nothing is cached.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
