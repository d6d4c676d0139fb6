/*
 * An empty view model that supplies ImageLookActivity's type argument.
 */
package com.valdevan.common.widget.image;

import com.valdevan.common.base.BaseViewModel;

public class ImageLookViewModel extends BaseViewModel<Void> {
}
