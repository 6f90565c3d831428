/*
 * Wraps a ModifierEntity so it can travel in an Android Parcel, writing and reading its id, name
 * and image URI. write and read share a scheme keyed by an IdentityCollection. The first time an
 * instance appears, its new key and its fields are written. Later appearances in the same
 * collection send only the key, so read hands back the same object.
 */
package ua.obbevik.data.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ModifierEntity$$Parcelable
    implements Parcelable, ParcelWrapper<ModifierEntity>
{
  private ModifierEntity modifierEntity;
  public static final Parcelable.Creator<ModifierEntity$$Parcelable> CREATOR = new Parcelable.Creator<ModifierEntity$$Parcelable>() {
    @Override public ModifierEntity$$Parcelable createFromParcel(Parcel parcel) {
      // Each parcel read starts a fresh IdentityCollection, so keys only match within that one
      // parcel.
      return new ModifierEntity$$Parcelable(ModifierEntity$$Parcelable.read(parcel, new IdentityCollection()));
    }
    @Override public ModifierEntity$$Parcelable[] newArray(int size) {
      return new ModifierEntity$$Parcelable[size];
    }
  };

  public ModifierEntity$$Parcelable(ModifierEntity wrappedEntity) {
    modifierEntity = wrappedEntity;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(modifierEntity, parcel, flags, new IdentityCollection());
  }

  /**
   * Fields must be written in the order read expects: key, id, name, uriImage. Example: writing
   * one entity with id 5 twice under one collection emits key, 5, name, image, and then the key
   * alone. read rebuilds the entity once and returns that same object the second time.
   */
  public static void write(ModifierEntity entity, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(entity);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(entity));
      parcel.writeInt(entity.getId());
      parcel.writeString(entity.getName());
      parcel.writeString(entity.getUriImage());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ModifierEntity getParcel() {
    return modifierEntity;
  }

  /**
   * A key that is found but still reserved means its object is being built. A reference back to it
   * cannot be resolved, so read throws.
   */
  public static ModifierEntity read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ua.obbevik.data.room.entity.ModifierEntity) identityCollection.get(identity);
    } else {
      // Reserving the key before reading the fields lets a nested read of the same key hit the
      // reserved check above.
      int key = identityCollection.reserve();
      int id = parcel.readInt();
      String name = parcel.readString();
      String uriImage = parcel.readString();
      ua.obbevik.data.room.entity.ModifierEntity modifierEntity = new ua.obbevik.data.room.entity.ModifierEntity(id, name, uriImage);
      identityCollection.put(key, modifierEntity);
      identityCollection.put(identity, modifierEntity);
      return modifierEntity;
    }
  }

}
