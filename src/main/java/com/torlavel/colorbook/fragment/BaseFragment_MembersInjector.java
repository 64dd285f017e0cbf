/*
 * Fills BaseFragment's injected fields. injectMembers asks each provider for a value at call time,
 * then assigns the Bus to mBus and the Handler to mSafeHandler, in that order. The static inject
 * methods each set a single field, so a caller that already holds a value can skip the providers.
 */
package com.torlavel.colorbook.fragment;

import android.os.Handler;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Bus> mBusProvider;

  private final Provider<Handler> mSafeHandlerProvider;

  public BaseFragment_MembersInjector(Provider<Bus> mBusProvider,
      Provider<Handler> mSafeHandlerProvider) {
    this.mBusProvider = mBusProvider;
    this.mSafeHandlerProvider = mSafeHandlerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Bus> mBusProvider,
      Provider<Handler> mSafeHandlerProvider) {
    return new BaseFragment_MembersInjector(mBusProvider, mSafeHandlerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectMBus(instance, mBusProvider.get());
    injectMSafeHandler(instance, mSafeHandlerProvider.get());
  }

  /**
   * Writes the field directly, so mBus must stay visible to this class in BaseFragment.
   */
  public static void injectMBus(BaseFragment instance, Bus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMSafeHandler(BaseFragment instance, Handler mSafeHandler) {
    instance.mSafeHandler = mSafeHandler;
  }
}
