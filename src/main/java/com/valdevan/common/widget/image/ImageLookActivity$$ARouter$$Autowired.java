/*
 * An ARouter injector that fills ImageLookActivity's isLocal, images and position fields from the
 * extras of the activity's launch intent.
 */
package com.valdevan.common.widget.image;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ImageLookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImageLookActivity substitute = (ImageLookActivity)target;
    // If the boolean or int extra is missing, the field keeps its current value. If the images
    // extra is missing, images is null, which the activity treats as an empty gallery.
    substitute.isLocal = substitute.getIntent().getBooleanExtra("isLocal", substitute.isLocal);
    substitute.images = (ArrayList<String>) substitute.getIntent().getSerializableExtra("images");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
