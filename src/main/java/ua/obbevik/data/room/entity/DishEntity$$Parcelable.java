/*
 * Lets a DishEntity travel through an Android Parcel, using the same identity-key scheme that
 * writes a repeated instance only once per parcel. write sends the entity's fields as one flat
 * sequence, and read takes them back in the same order and passes all of them to the constructor.
 * ProductProperties is handed to its own Parcelable implementation through writeParcelable and
 * readParcelable. Several adjacent fields share a type, so a mismatch in order between write and
 * read would swap values instead of failing.
 */
package ua.obbevik.data.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DishEntity$$Parcelable
        implements Parcelable, ParcelWrapper<ua.obbevik.data.room.entity.DishEntity>
{

  public static final Creator<ua.obbevik.data.room.entity.DishEntity$$Parcelable> CREATOR = new Creator<ua.obbevik.data.room.entity.DishEntity$$Parcelable>() {
    @Override
    public ua.obbevik.data.room.entity.DishEntity$$Parcelable createFromParcel(Parcel parcel) {
      return new ua.obbevik.data.room.entity.DishEntity$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ua.obbevik.data.room.entity.DishEntity$$Parcelable[] newArray(int size) {
      return new ua.obbevik.data.room.entity.DishEntity$$Parcelable[size];
    }
  };
  private ua.obbevik.data.room.entity.DishEntity dishEntity$$0;

  public DishEntity$$Parcelable(ua.obbevik.data.room.entity.DishEntity dishEntity$$2) {
    dishEntity$$0 = dishEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(dishEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ua.obbevik.data.room.entity.DishEntity dishEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 means this instance has not been written in this parcel yet; otherwise only its key is
    // sent.
    int identity$$0 = identityMap$$0.getKey(dishEntity$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The new key is written first, and read uses it to register the rebuilt object.
      parcel$$1.writeInt(identityMap$$0.put(dishEntity$$1));
      parcel$$1.writeInt(dishEntity$$1.getId());
      parcel$$1.writeInt(dishEntity$$1.getIdCategory());
      parcel$$1.writeString(dishEntity$$1.getTitle());
      parcel$$1.writeString(dishEntity$$1.getDescription());
      parcel$$1.writeString(dishEntity$$1.getIngredients());
      parcel$$1.writeString(dishEntity$$1.getImageUri());
      parcel$$1.writeString(dishEntity$$1.getImageBigUri());
      // oldPrice comes before price, and both are doubles: swapping them here but not in read
      // would silently exchange the prices.
      parcel$$1.writeDouble(dishEntity$$1.getOldPrice());
      parcel$$1.writeDouble(dishEntity$$1.getPrice());
      // weight and countPieces are both ints and share the same swap risk.
      parcel$$1.writeInt(dishEntity$$1.getWeight());
      parcel$$1.writeInt(dishEntity$$1.getCountPieces());
      // Booleans go out as 1 or 0; read treats only 1 as true.
      parcel$$1.writeInt(dishEntity$$1.getFlagSimple() ? 1 : 0);
      parcel$$1.writeInt(dishEntity$$1.isFlagFavorite() ? 1 : 0);
      parcel$$1.writeInt(dishEntity$$1.isFlagNoModifiers() ? 1 : 0);
      parcel$$1.writeString(dishEntity$$1.getType());
      parcel$$1.writeInt(dishEntity$$1.isFlagDesert() ? 1 : 0);
      // writeParcelable writes a class name followed by the object's contents, and a null value
      // reads back as null.
      parcel$$1.writeParcelable(dishEntity$$1.getProductProperties(), flags);
      parcel$$1.writeInt(dishEntity$$1.getPosition());
    }
  }

  @Override
  public ua.obbevik.data.room.entity.DishEntity getParcel() {
    return dishEntity$$0;
  }

  public static ua.obbevik.data.room.entity.DishEntity read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key means the instance is still being built, so a reference back to it cannot
      // be resolved.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (ua.obbevik.data.room.entity.DishEntity) identityMap$$1.get(identity$$1);
      }
    } else {
      // The slot is reserved before any field is read, so a nested reference to this instance is
      // caught as a loop.
      int key$$0 = identityMap$$1.reserve();
      int id$$0 = parcel$$2.readInt();
      int idCategory$$0 = parcel$$2.readInt();
      java.lang.String title$$0 = parcel$$2.readString();
      java.lang.String description$$0 = parcel$$2.readString();
      java.lang.String ingredients$$0 = parcel$$2.readString();
      java.lang.String imageUri$$0 = parcel$$2.readString();
      java.lang.String imageBigUri$$0 = parcel$$2.readString();
      double oldPrice$$0 = parcel$$2.readDouble();
      double price$$0 = parcel$$2.readDouble();
      int weight$$0 = parcel$$2.readInt();
      int countPieces$$0 = parcel$$2.readInt();
      boolean flagSimple$$0 = parcel$$2.readInt() == 1;
      boolean flagFavorite$$0 = parcel$$2.readInt() == 1;
      boolean flagNoModifiers$$0 = parcel$$2.readInt() == 1;
      java.lang.String type$$0 = parcel$$2.readString();
      boolean flagDesert$$0 = parcel$$2.readInt() == 1;
      ua.obbevik.data.beans.ProductProperties productProperties$$0;
      // This wrapper's class loader is used to find the class named in the parcel.
      productProperties$$0 = (ua.obbevik.data.beans.ProductProperties) parcel$$2.readParcelable(ua.obbevik.data.room.entity.DishEntity$$Parcelable.class.getClassLoader());
      int position$$0 = parcel$$2.readInt();
      // All eighteen values go through the constructor, so, unlike CategoryEntity, no setter is
      // called afterwards.
      ua.obbevik.data.room.entity.DishEntity dishEntity$$3 = new ua.obbevik.data.room.entity.DishEntity(id$$0, idCategory$$0, title$$0, description$$0, ingredients$$0, imageUri$$0, imageBigUri$$0, oldPrice$$0, price$$0, weight$$0, countPieces$$0, flagSimple$$0, flagFavorite$$0, flagNoModifiers$$0, type$$0, flagDesert$$0, productProperties$$0, position$$0);
      identityMap$$1.put(key$$0, dishEntity$$3);
      // Registers the object under the key read from the parcel, so later references in the same
      // parcel resolve to it.
      identityMap$$1.put(identity$$1, dishEntity$$3);
      return dishEntity$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
