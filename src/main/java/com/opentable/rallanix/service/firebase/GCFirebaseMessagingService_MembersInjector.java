/*
 * Fills the firebaseManager and messageManager fields of an existing GCFirebaseMessagingService
 * from two providers. injectMembers resolves each provider and delegates to one static setter per
 * field. Those setters can also be called directly with concrete objects.
 */
package com.opentable.rallanix.service.firebase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GCFirebaseMessagingService_MembersInjector implements MembersInjector<GCFirebaseMessagingService> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  private final Provider<MessageManager> messageManagerProvider;

  public GCFirebaseMessagingService_MembersInjector(
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<MessageManager> messageManagerProvider) {
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.messageManagerProvider = messageManagerProvider;
  }

  public static MembersInjector<GCFirebaseMessagingService> create(
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<MessageManager> messageManagerProvider) {
    return new GCFirebaseMessagingService_MembersInjector(firebaseManagerProvider, messageManagerProvider);
  }

  @Override
  public void injectMembers(GCFirebaseMessagingService instance) {
    // The firebase manager is assigned before the message manager; if the first provider throws,
    // neither field is set.
    injectFirebaseManager(instance, firebaseManagerProvider.get());
    injectMessageManager(instance, messageManagerProvider.get());
  }

  public static void injectFirebaseManager(GCFirebaseMessagingService instance,
      FirebaseManager firebaseManager) {
    // Assigning the field directly from this class needs it to be accessible within the package,
    // so it cannot be made private.
    instance.firebaseManager = firebaseManager;
  }

  public static void injectMessageManager(GCFirebaseMessagingService instance,
      MessageManager messageManager) {
    instance.messageManager = messageManager;
  }
}
