/*
 * Abstract binding base for the audio main screen, exposing a bindable states reference that
 * subclasses set through their own setter.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.ui.fragment.AudioMainFragment;

public abstract class WsFragmentMainAudioBinding extends ViewDataBinding {
  @Bindable
  public AudioMainFragment.AudioMainFragmentStates states;

  public WsFragmentMainAudioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
