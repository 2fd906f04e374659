/*
 * Fills LookImageActivity's urls and index from its launching Intent when ARouter injects it. If
 * the "index" extra is absent, index keeps its current value, which is 0 for an unset int field.
 */
package com.dralero.stewardworkers.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class LookImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookImageActivity substitute = (LookImageActivity)target;
    substitute.urls = (ArrayList<String>) substitute.getIntent().getSerializableExtra("urls");
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
