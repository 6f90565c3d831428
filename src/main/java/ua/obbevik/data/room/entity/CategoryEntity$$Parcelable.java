/*
 * Lets a CategoryEntity travel through an Android Parcel, using Parceler's IdentityCollection so
 * that an instance met twice in one parcel is written once and then referred to by key. write puts
 * out an identity key and then the fields in a fixed order. read must consume them in exactly that
 * order, so any added or reordered field needs the same change in both methods. writeToParcel and
 * CREATOR each start a fresh IdentityCollection, so keys are never shared between parcels.
 * getParcel returns the wrapped entity.
 */
package ua.obbevik.data.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CategoryEntity$$Parcelable
        implements Parcelable, ParcelWrapper<ua.obbevik.data.room.entity.CategoryEntity>
{

  /**
   * The platform looks up this static field to rebuild the wrapper; read gets a new identity map
   * for each parcel.
   */
  public static final Creator<ua.obbevik.data.room.entity.CategoryEntity$$Parcelable> CREATOR = new Creator<ua.obbevik.data.room.entity.CategoryEntity$$Parcelable>() {
    @Override
    public ua.obbevik.data.room.entity.CategoryEntity$$Parcelable createFromParcel(Parcel parcel) {
      return new ua.obbevik.data.room.entity.CategoryEntity$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ua.obbevik.data.room.entity.CategoryEntity$$Parcelable[] newArray(int size) {
      return new ua.obbevik.data.room.entity.CategoryEntity$$Parcelable[size];
    }
  };
  /**
   * The wrapped entity that writeToParcel sends and getParcel returns.
   */
  private ua.obbevik.data.room.entity.CategoryEntity categoryEntity$$0;

  public CategoryEntity$$Parcelable(ua.obbevik.data.room.entity.CategoryEntity categoryEntity$$2) {
    categoryEntity$$0 = categoryEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(categoryEntity$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ua.obbevik.data.room.entity.CategoryEntity categoryEntity$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet written in this parcel; an instance already
    // written is sent only as its key, and read returns the cached object.
    int identity$$0 = identityMap$$0.getKey(categoryEntity$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns a new key, which is written first so that read can register the rebuilt object
      // under it.
      parcel$$1.writeInt(identityMap$$0.put(categoryEntity$$1));
      parcel$$1.writeInt(categoryEntity$$1.getId());
      // A list is sent as its size followed by its elements, with -1 for null, so null comes back
      // as null while an empty list (size 0) comes back as an empty ArrayList.
      if (categoryEntity$$1.getIngredientsIdList() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(categoryEntity$$1.getIngredientsIdList().size());
        for (Integer integer$$0 : categoryEntity$$1.getIngredientsIdList()) {
          // Each Integer gets a marker, -1 for null or 1 followed by the value; [5, null] is
          // written as 2, 1, 5, -1.
          if (integer$$0 == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(integer$$0);
          }
        }
      }
      if (categoryEntity$$1.getDishesIdList() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(categoryEntity$$1.getDishesIdList().size());
        for (Integer integer$$1 : categoryEntity$$1.getDishesIdList()) {
          if (integer$$1 == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(integer$$1);
          }
        }
      }
      // writeString handles null itself, so these strings need no marker.
      parcel$$1.writeString(categoryEntity$$1.getName());
      parcel$$1.writeString(categoryEntity$$1.getUriImage());
      parcel$$1.writeString(categoryEntity$$1.getUriImageBackground());
      // Booleans go out as 1 or 0; read treats only 1 as true.
      parcel$$1.writeInt(categoryEntity$$1.isFlagDessertOrBeverage() ? 1 : 0);
      if (categoryEntity$$1.getChildren() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(categoryEntity$$1.getChildren().size());
        // String elements carry no presence marker because writeString encodes null itself.
        for (String string$$0 : categoryEntity$$1.getChildren()) {
          parcel$$1.writeString(string$$0);
        }
      }
      if (categoryEntity$$1.getParent() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(categoryEntity$$1.getParent().size());
        for (String string$$1 : categoryEntity$$1.getParent()) {
          parcel$$1.writeString(string$$1);
        }
      }
      parcel$$1.writeInt(categoryEntity$$1.getPriority());
      // enabled and selected come last because read can set them only through setters, after the
      // constructor has run.
      parcel$$1.writeInt(categoryEntity$$1.isEnabled() ? 1 : 0);
      parcel$$1.writeInt(categoryEntity$$1.isSelected() ? 1 : 0);
    }
  }

  @Override
  public ua.obbevik.data.room.entity.CategoryEntity getParcel() {
    return categoryEntity$$0;
  }

  public static ua.obbevik.data.room.entity.CategoryEntity read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    // The first int is always the identity key written by write.
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key means that object is still being built, so a reference back to it cannot be
      // resolved while constructor arguments are still being read.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (ua.obbevik.data.room.entity.CategoryEntity) identityMap$$1.get(identity$$1);
      }
    } else {
      // The slot is reserved before any field is read, so a nested reference to this same instance
      // is caught as a loop.
      int key$$0 = identityMap$$1.reserve();
      int id$$0 = parcel$$2.readInt();
      java.util.ArrayList<Integer> ingredientsIdList = null;
      int size$$0 = parcel$$2.readInt();
      // A negative size is the null marker written by write.
      if (size$$0 < 0) {
        ingredientsIdList = null;
      } else {
        ingredientsIdList = new ArrayList<Integer>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          Integer integer$$2;
          int nextPresent$$0 = parcel$$2.readInt();
          if (nextPresent$$0 < 0)
          {integer$$2 = null;}
          else
          {integer$$2 = parcel$$2.readInt();}
          ingredientsIdList.add(integer$$2);
        }
      }
      java.util.ArrayList<Integer> dishesIdList = null;
      int size$$1 = parcel$$2.readInt();
      if (size$$1 < 0) {
        dishesIdList = null;
      } else {
        dishesIdList = new ArrayList<Integer>(size$$1);
        for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
          Integer integer$$3;
          int nextPresent$$1 = parcel$$2.readInt();
          if (nextPresent$$1 < 0)
          {integer$$3 = null;}
          else
          {integer$$3 = parcel$$2.readInt();}
          dishesIdList.add(integer$$3);
        }
      }
      java.lang.String name$$0 = parcel$$2.readString();
      java.lang.String uriImage$$0 = parcel$$2.readString();
      java.lang.String uriImageBackground$$0 = parcel$$2.readString();
      // Only 1 counts as true, matching the 1/0 encoding in write.
      boolean flagDessertOrBeverage$$0 = parcel$$2.readInt() == 1;
      java.util.ArrayList<String> children$$0 = null;
      int size$$2 = parcel$$2.readInt();
      if (size$$2 < 0) {
        children$$0 = null;
      } else {
        children$$0 = new ArrayList<String>(size$$2);
        for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {
          java.lang.String string$$2;
          string$$2 = parcel$$2.readString();
          children$$0.add(string$$2);
        }
      }
      java.util.ArrayList<String> parent$$0 = null;
      int size$$3 = parcel$$2.readInt();
      if (size$$3 < 0) {
        parent$$0 = null;
      } else {
        parent$$0 = new ArrayList<String>(size$$3);
        for (int i$$3 = 0; i$$3 < size$$3; i$$3++) {
          java.lang.String string$$3;
          string$$3 = parcel$$2.readString();
          parent$$0.add(string$$3);
        }
      }
      int priority$$0 = parcel$$2.readInt();
      // The constructor takes ten values; enabled and selected are not among them and are filled
      // in below.
      ua.obbevik.data.room.entity.CategoryEntity categoryEntity$$3 = new ua.obbevik.data.room.entity.CategoryEntity(id$$0, ingredientsIdList, dishesIdList, name$$0, uriImage$$0, uriImageBackground$$0, flagDessertOrBeverage$$0, children$$0, parent$$0, priority$$0);
      // Replaces the reservation with the finished object, so later lookups of this key no longer
      // see it as reserved.
      identityMap$$1.put(key$$0, categoryEntity$$3);
      boolean isEnabled$$0 = parcel$$2.readInt() == 1;
      categoryEntity$$3.setEnabled(isEnabled$$0);
      boolean isSelected$$0 = parcel$$2.readInt() == 1;
      categoryEntity$$3.setSelected(isSelected$$0);
      // Also registers the object under the key read from the parcel, so later references in the
      // same parcel resolve to this instance.
      identityMap$$1.put(identity$$1, categoryEntity$$3);
      return categoryEntity$$3;
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are carried, so no content flags are set.
    return 0;
  }
}
