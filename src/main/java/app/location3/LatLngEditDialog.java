/*
 * Dialog that shows a start coordinate for editing and returns it together with the edited text.
 * inflateCustomView fills the two fields from the startLatLng argument. createResultBundle reads
 * them back, trimmed, into a LatLng3 stored under latLng, next to the untouched startLatLng; these
 * are the keys that DownloadListener's kind 0 reads.
 */
package app.location3;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.dialog.DialogAction;
import app.dialog.DialogData;
import format.DataFormatter;
import app.location.model.CoordinateFormat;
import app.location.model.LatLng2;
import app.location.model.LatLng3;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import app.res.FragmentStrings;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class LatLngEditDialog extends HiltBaseFragmentAlpha {
   /**
    * Set by HiltBaseFragmentAlpha on first attach; inflateCustomView throws if it is still unset.
    */
   public DataFormatter dataFormatter;

   @Override
   public final DialogData getDialogData() {
      return new DialogData(FragmentStrings.getString(2132017553, this), null, FragmentStrings.getString(2132018046, this),
            FragmentStrings.getString(2132017369, this), FragmentStrings.getString(2132018153, this), null,
            Integer.valueOf(2131558480), 325);
   }

   @Override
   public final View inflateCustomView(AppCompatActivity activity) {
      Object value = this.requireArguments().get("startLatLng");
      LatLng startLatLng = (LatLng)(value instanceof LatLng ? value : null);
      if (startLatLng == null) {
         throw new IllegalArgumentException("Bundle.getValue(startLatLng) returned null");
      }

      // This is checked before inflating, so a dialog shown before attach-time injection fails
      // without building the view.
      if (this.dataFormatter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dataFormatter");
         throw null;
      }

      LatLng2 point = new LatLng2(startLatLng.latitude, startLatLng.longitude);
      // The point is converted to LatLng2 and formatted into the latitude and longitude strings
      // that the fields show.
      LatLng3 formatted = CoordinateFormat.Default.format(point);
      View view = super.inflateCustomView(activity);
      // A null view is returned as it is, with no fields filled.
      if (view != null) {
         ((EditText)view.findViewById(2131362141)).setText(formatted.latitude);
         ((EditText)view.findViewById(2131362168)).setText(formatted.longitude);
      }

      return view;
   }

   @Override
   public final Bundle createResultBundle(DialogAction action) {
      Intrinsics.checkNotNullParameter(action, "action");
      Dialog dialog = this.getDialog();
      Object startLatLng = null;
      EditText latitudeField;
      Editable latitudeText;
      CharSequence latitude;
      // Each field is looked up fresh from the shown dialog and its text is trimmed, so "  51.5 "
      // becomes "51.5".
      if (dialog != null && (latitudeField = (EditText)dialog.findViewById(2131362141)) != null
            && (latitudeText = latitudeField.getText()) != null) {
         latitude = StringsKt.trim(latitudeText);
      } else {
         latitude = null;
      }

      String latitudeString = String.valueOf(latitude);
      Dialog dialog1 = this.getDialog();
      EditText longitudeField;
      Editable longitudeText;
      CharSequence longitude;
      if (dialog1 != null && (longitudeField = (EditText)dialog1.findViewById(2131362168)) != null
            && (longitudeText = longitudeField.getText()) != null) {
         longitude = StringsKt.trim(longitudeText);
      } else {
         longitude = null;
      }

      String longitudeString = String.valueOf(longitude);
      LatLng3 latLng = new LatLng3(latitudeString, longitudeString);
      Object value = this.requireArguments().get("startLatLng");
      // Accepts any non-null value, so unlike inflateCustomView this does not require a LatLng.
      if (value instanceof Object) {
         startLatLng = value;
      }

      if (startLatLng == null) {
         throw new IllegalArgumentException("Bundle.getValue(startLatLng) returned null".toString());
      }

      return BundleKt.bundleOf(new Pair("startLatLng", startLatLng), new Pair("latLng", latLng));
   }
}
