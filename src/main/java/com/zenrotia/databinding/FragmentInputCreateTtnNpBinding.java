/*
 * Binds the fragment_input_create_ttn_np layout, a ScrollView whose subtree must contain 38 views
 * with the ids looked up in bind, and exposes each as a public final field typed to match the
 * layout. Either inflate overload builds the tree and hands its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind walks the ids in a fixed order, remembers which one it
 * is on, and either constructs the holder with all 38 views or throws naming the first id it could
 * not find. Nothing is cached between calls, so each bind repeats every lookup.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.customviews.TwoTabSelectView;

public final class FragmentInputCreateTtnNpBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to ScrollView, so this is the exact object
   * passed in, not a child found by id.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as a plain Button, while generateBtn and saveBtn are AppCompatButton; the declared type
   * is what bind casts each found view to.
   */
  @NonNull
  public final Button addENBtn;

  @NonNull
  public final CardView addENCv;

  @NonNull
  public final LinearLayout addReturnShippingLl;

  @NonNull
  public final CardView addTtnNpCv;

  /**
   * First of 16 MaterialEditText fields. Like every field here, its name matches its id exactly,
   * so R.id.cargoAdditionalInfoEt is the id to search for in the layout.
   */
  @NonNull
  public final MaterialEditText cargoAdditionalInfoEt;

  @NonNull
  public final MaterialEditText cargoDateSendEt;

  @NonNull
  public final MaterialEditText cargoDimensionsEt;

  @NonNull
  public final MaterialEditText cargoDocumentTotalWeightEt;

  @NonNull
  public final MaterialEditText cargoOrderCostEt;

  @NonNull
  public final MaterialEditText cargoPackingNumberEt;

  @NonNull
  public final TextView cargoWHZTv;

  /**
   * AppCompatButton rather than Button, so the view with id generateBtn in the layout must be an
   * AppCompatButton or a subclass, or bind fails at its lookup with ClassCastException.
   */
  @NonNull
  public final AppCompatButton generateBtn;

  @NonNull
  public final LinearLayout generateOrSaveENLl;

  @NonNull
  public final LinearLayout generateTtnNPLl;

  @NonNull
  public final CardView headerTtnNpCv;

  @NonNull
  public final LinearLayout houseApartmentNumberLl;

  @NonNull
  public final LinearLayout payerLl;

  /**
   * The only ProgressBar here; it is bound like every other view and no visibility is set, so its
   * initial state comes from the layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialEditText recipientApartmentNumberEt;

  @NonNull
  public final MaterialEditText recipientCityEt;

  @NonNull
  public final MaterialEditText recipientFIOPhoneEt;

  @NonNull
  public final MaterialEditText recipientHouseNumberEt;

  @NonNull
  public final MaterialEditText recipientStreetEt;

  @NonNull
  public final MaterialEditText recipientWarehouseEt;

  @NonNull
  public final MaterialEditText returnShippingCargoSumEt;

  /**
   * The only RelativeLayout field, bound separately from returnShippingCargoSumEt even though both
   * share the returnShippingCargoSum prefix; each needs its own id in the layout.
   */
  @NonNull
  public final RelativeLayout returnShippingCargoSumRl;

  @NonNull
  public final MaterialEditText returnShippingCargoTypeEt;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final MaterialEditText senderAddressEt;

  @NonNull
  public final CardView switchAddOrGenerateTtnNpCv;

  /**
   * One of five TwoTabSelectView fields; the type comes from com.zenrotia.ui.customviews, so a
   * layout that uses a different class under this id fails the cast in bind.
   */
  @NonNull
  public final TwoTabSelectView switchAddOrGenerateTtnNpSv;

  /**
   * The only SwitchCompat; bind requires it just as strictly as the text fields, so it cannot be
   * left out of the layout.
   */
  @NonNull
  public final SwitchCompat switchAddReturnShippingSc;

  @NonNull
  public final TwoTabSelectView switchCargoTypeNpSv;

  @NonNull
  public final TwoTabSelectView switchPayerNpSv;

  @NonNull
  public final TwoTabSelectView switchReturnShippingPayerNpSv;

  @NonNull
  public final TextView switchWarehouseOrDoorsNpLabelTv;

  @NonNull
  public final TwoTabSelectView switchWarehouseOrDoorsNpSv;

  @NonNull
  public final MaterialEditText ttnNpEt;

  /**
   * Takes the root and 38 views in the same order as the fields, which is alphabetical by field
   * name. Many neighbouring parameters share a type, such as the 16 MaterialEditText ones, so
   * swapping two arguments would still compile and bind the wrong view. Keep the call in bind
   * aligned with this list.
   */
  private FragmentInputCreateTtnNpBinding(@NonNull ScrollView rootView, @NonNull Button addENBtn,
      @NonNull CardView addENCv, @NonNull LinearLayout addReturnShippingLl,
      @NonNull CardView addTtnNpCv, @NonNull MaterialEditText cargoAdditionalInfoEt,
      @NonNull MaterialEditText cargoDateSendEt, @NonNull MaterialEditText cargoDimensionsEt,
      @NonNull MaterialEditText cargoDocumentTotalWeightEt,
      @NonNull MaterialEditText cargoOrderCostEt, @NonNull MaterialEditText cargoPackingNumberEt,
      @NonNull TextView cargoWHZTv, @NonNull AppCompatButton generateBtn,
      @NonNull LinearLayout generateOrSaveENLl, @NonNull LinearLayout generateTtnNPLl,
      @NonNull CardView headerTtnNpCv, @NonNull LinearLayout houseApartmentNumberLl,
      @NonNull LinearLayout payerLl, @NonNull ProgressBar progressBar,
      @NonNull MaterialEditText recipientApartmentNumberEt,
      @NonNull MaterialEditText recipientCityEt, @NonNull MaterialEditText recipientFIOPhoneEt,
      @NonNull MaterialEditText recipientHouseNumberEt, @NonNull MaterialEditText recipientStreetEt,
      @NonNull MaterialEditText recipientWarehouseEt,
      @NonNull MaterialEditText returnShippingCargoSumEt,
      @NonNull RelativeLayout returnShippingCargoSumRl,
      @NonNull MaterialEditText returnShippingCargoTypeEt, @NonNull AppCompatButton saveBtn,
      @NonNull MaterialEditText senderAddressEt, @NonNull CardView switchAddOrGenerateTtnNpCv,
      @NonNull TwoTabSelectView switchAddOrGenerateTtnNpSv,
      @NonNull SwitchCompat switchAddReturnShippingSc,
      @NonNull TwoTabSelectView switchCargoTypeNpSv, @NonNull TwoTabSelectView switchPayerNpSv,
      @NonNull TwoTabSelectView switchReturnShippingPayerNpSv,
      @NonNull TextView switchWarehouseOrDoorsNpLabelTv,
      @NonNull TwoTabSelectView switchWarehouseOrDoorsNpSv, @NonNull MaterialEditText ttnNpEt) {
    // Each field is final and set once here, so a binding stays tied to one tree; binding another
    // tree means calling bind again and getting a new instance.
    this.rootView = rootView;
    this.addENBtn = addENBtn;
    this.addENCv = addENCv;
    this.addReturnShippingLl = addReturnShippingLl;
    this.addTtnNpCv = addTtnNpCv;
    this.cargoAdditionalInfoEt = cargoAdditionalInfoEt;
    this.cargoDateSendEt = cargoDateSendEt;
    this.cargoDimensionsEt = cargoDimensionsEt;
    this.cargoDocumentTotalWeightEt = cargoDocumentTotalWeightEt;
    this.cargoOrderCostEt = cargoOrderCostEt;
    this.cargoPackingNumberEt = cargoPackingNumberEt;
    this.cargoWHZTv = cargoWHZTv;
    this.generateBtn = generateBtn;
    this.generateOrSaveENLl = generateOrSaveENLl;
    this.generateTtnNPLl = generateTtnNPLl;
    this.headerTtnNpCv = headerTtnNpCv;
    this.houseApartmentNumberLl = houseApartmentNumberLl;
    this.payerLl = payerLl;
    this.progressBar = progressBar;
    this.recipientApartmentNumberEt = recipientApartmentNumberEt;
    this.recipientCityEt = recipientCityEt;
    this.recipientFIOPhoneEt = recipientFIOPhoneEt;
    this.recipientHouseNumberEt = recipientHouseNumberEt;
    this.recipientStreetEt = recipientStreetEt;
    this.recipientWarehouseEt = recipientWarehouseEt;
    this.returnShippingCargoSumEt = returnShippingCargoSumEt;
    this.returnShippingCargoSumRl = returnShippingCargoSumRl;
    this.returnShippingCargoTypeEt = returnShippingCargoTypeEt;
    this.saveBtn = saveBtn;
    this.senderAddressEt = senderAddressEt;
    this.switchAddOrGenerateTtnNpCv = switchAddOrGenerateTtnNpCv;
    this.switchAddOrGenerateTtnNpSv = switchAddOrGenerateTtnNpSv;
    this.switchAddReturnShippingSc = switchAddReturnShippingSc;
    this.switchCargoTypeNpSv = switchCargoTypeNpSv;
    this.switchPayerNpSv = switchPayerNpSv;
    this.switchReturnShippingPayerNpSv = switchReturnShippingPayerNpSv;
    this.switchWarehouseOrDoorsNpLabelTv = switchWarehouseOrDoorsNpLabelTv;
    this.switchWarehouseOrDoorsNpSv = switchWarehouseOrDoorsNpSv;
    this.ttnNpEt = ttnNpEt;
  }

  /**
   * Returns the ScrollView passed to bind; all 38 fields refer to views found beneath it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputCreateTtnNpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the ScrollView
    // root, and the caller's container decides its size when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputCreateTtnNpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params fitting it, and attaching
    // happens on the next lines. If attachToParent is true and parent is null, addView throws
    // NullPointerException after the tree is already inflated.
    View root = inflater.inflate(R.layout.fragment_input_create_ttn_np, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so a layout missing any required id fails here, during
    // inflation, rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentInputCreateTtnNpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block: every lookup that returns null breaks to the line after it, and only falling
    // through all 38 checks reaches the return.
    missingId: {
      // id is assigned before each lookup, so at any break it holds the id that just failed; no
      // later lookup runs after the first failure.
      id = R.id.addENBtn;
      Button addENBtn = ViewBindings.findChildViewById(rootView, id);
      if (addENBtn == null) {
        break missingId;
      }

      id = R.id.addENCv;
      CardView addENCv = ViewBindings.findChildViewById(rootView, id);
      if (addENCv == null) {
        break missingId;
      }

      id = R.id.addReturnShippingLl;
      LinearLayout addReturnShippingLl = ViewBindings.findChildViewById(rootView, id);
      if (addReturnShippingLl == null) {
        break missingId;
      }

      id = R.id.addTtnNpCv;
      CardView addTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (addTtnNpCv == null) {
        break missingId;
      }

      id = R.id.cargoAdditionalInfoEt;
      MaterialEditText cargoAdditionalInfoEt = ViewBindings.findChildViewById(rootView, id);
      if (cargoAdditionalInfoEt == null) {
        break missingId;
      }

      id = R.id.cargoDateSendEt;
      MaterialEditText cargoDateSendEt = ViewBindings.findChildViewById(rootView, id);
      if (cargoDateSendEt == null) {
        break missingId;
      }

      id = R.id.cargoDimensionsEt;
      MaterialEditText cargoDimensionsEt = ViewBindings.findChildViewById(rootView, id);
      if (cargoDimensionsEt == null) {
        break missingId;
      }

      id = R.id.cargoDocumentTotalWeightEt;
      MaterialEditText cargoDocumentTotalWeightEt = ViewBindings.findChildViewById(rootView, id);
      if (cargoDocumentTotalWeightEt == null) {
        break missingId;
      }

      id = R.id.cargoOrderCostEt;
      MaterialEditText cargoOrderCostEt = ViewBindings.findChildViewById(rootView, id);
      if (cargoOrderCostEt == null) {
        break missingId;
      }

      id = R.id.cargoPackingNumberEt;
      MaterialEditText cargoPackingNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (cargoPackingNumberEt == null) {
        break missingId;
      }

      id = R.id.cargoWHZTv;
      TextView cargoWHZTv = ViewBindings.findChildViewById(rootView, id);
      if (cargoWHZTv == null) {
        break missingId;
      }

      // findChildViewById infers its return type from the variable, so a view under this id that
      // is not an AppCompatButton throws ClassCastException on this line instead of reaching the
      // missing-view message.
      id = R.id.generateBtn;
      AppCompatButton generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.generateOrSaveENLl;
      LinearLayout generateOrSaveENLl = ViewBindings.findChildViewById(rootView, id);
      if (generateOrSaveENLl == null) {
        break missingId;
      }

      id = R.id.generateTtnNPLl;
      LinearLayout generateTtnNPLl = ViewBindings.findChildViewById(rootView, id);
      if (generateTtnNPLl == null) {
        break missingId;
      }

      id = R.id.headerTtnNpCv;
      CardView headerTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (headerTtnNpCv == null) {
        break missingId;
      }

      id = R.id.houseApartmentNumberLl;
      LinearLayout houseApartmentNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (houseApartmentNumberLl == null) {
        break missingId;
      }

      id = R.id.payerLl;
      LinearLayout payerLl = ViewBindings.findChildViewById(rootView, id);
      if (payerLl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The six recipient ids are looked up back to back. If recipientCityEt is missing,
      // recipientApartmentNumberEt has already been found and the message names recipientCityEt.
      id = R.id.recipientApartmentNumberEt;
      MaterialEditText recipientApartmentNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (recipientApartmentNumberEt == null) {
        break missingId;
      }

      id = R.id.recipientCityEt;
      MaterialEditText recipientCityEt = ViewBindings.findChildViewById(rootView, id);
      if (recipientCityEt == null) {
        break missingId;
      }

      id = R.id.recipientFIOPhoneEt;
      MaterialEditText recipientFIOPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (recipientFIOPhoneEt == null) {
        break missingId;
      }

      id = R.id.recipientHouseNumberEt;
      MaterialEditText recipientHouseNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (recipientHouseNumberEt == null) {
        break missingId;
      }

      id = R.id.recipientStreetEt;
      MaterialEditText recipientStreetEt = ViewBindings.findChildViewById(rootView, id);
      if (recipientStreetEt == null) {
        break missingId;
      }

      id = R.id.recipientWarehouseEt;
      MaterialEditText recipientWarehouseEt = ViewBindings.findChildViewById(rootView, id);
      if (recipientWarehouseEt == null) {
        break missingId;
      }

      id = R.id.returnShippingCargoSumEt;
      MaterialEditText returnShippingCargoSumEt = ViewBindings.findChildViewById(rootView, id);
      if (returnShippingCargoSumEt == null) {
        break missingId;
      }

      // This RelativeLayout lookup sits between two MaterialEditText ones because the order is by
      // name, not by type or position in the layout.
      id = R.id.returnShippingCargoSumRl;
      RelativeLayout returnShippingCargoSumRl = ViewBindings.findChildViewById(rootView, id);
      if (returnShippingCargoSumRl == null) {
        break missingId;
      }

      id = R.id.returnShippingCargoTypeEt;
      MaterialEditText returnShippingCargoTypeEt = ViewBindings.findChildViewById(rootView, id);
      if (returnShippingCargoTypeEt == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.senderAddressEt;
      MaterialEditText senderAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (senderAddressEt == null) {
        break missingId;
      }

      // From here the eight switch ids are checked; a missing one is reported only if all 29
      // earlier lookups succeeded.
      id = R.id.switchAddOrGenerateTtnNpCv;
      CardView switchAddOrGenerateTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (switchAddOrGenerateTtnNpCv == null) {
        break missingId;
      }

      id = R.id.switchAddOrGenerateTtnNpSv;
      TwoTabSelectView switchAddOrGenerateTtnNpSv = ViewBindings.findChildViewById(rootView, id);
      if (switchAddOrGenerateTtnNpSv == null) {
        break missingId;
      }

      // SwitchCompat comes from appcompat; a platform Switch under this id would fail the cast
      // here.
      id = R.id.switchAddReturnShippingSc;
      SwitchCompat switchAddReturnShippingSc = ViewBindings.findChildViewById(rootView, id);
      if (switchAddReturnShippingSc == null) {
        break missingId;
      }

      id = R.id.switchCargoTypeNpSv;
      TwoTabSelectView switchCargoTypeNpSv = ViewBindings.findChildViewById(rootView, id);
      if (switchCargoTypeNpSv == null) {
        break missingId;
      }

      id = R.id.switchPayerNpSv;
      TwoTabSelectView switchPayerNpSv = ViewBindings.findChildViewById(rootView, id);
      if (switchPayerNpSv == null) {
        break missingId;
      }

      id = R.id.switchReturnShippingPayerNpSv;
      TwoTabSelectView switchReturnShippingPayerNpSv = ViewBindings.findChildViewById(rootView, id);
      if (switchReturnShippingPayerNpSv == null) {
        break missingId;
      }

      id = R.id.switchWarehouseOrDoorsNpLabelTv;
      TextView switchWarehouseOrDoorsNpLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (switchWarehouseOrDoorsNpLabelTv == null) {
        break missingId;
      }

      id = R.id.switchWarehouseOrDoorsNpSv;
      TwoTabSelectView switchWarehouseOrDoorsNpSv = ViewBindings.findChildViewById(rootView, id);
      if (switchWarehouseOrDoorsNpSv == null) {
        break missingId;
      }

      // Last of 38 lookups: if only ttnNpEt is missing, the other 37 searches all run before the
      // failure is known, and the message names ttnNpEt.
      id = R.id.ttnNpEt;
      MaterialEditText ttnNpEt = ViewBindings.findChildViewById(rootView, id);
      if (ttnNpEt == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all lookups succeed, so a root of another type
      // that also lacks an id gets the missing-view exception, not ClassCastException.
      return new FragmentInputCreateTtnNpBinding((ScrollView) rootView, addENBtn, addENCv,
          addReturnShippingLl, addTtnNpCv, cargoAdditionalInfoEt, cargoDateSendEt,
          cargoDimensionsEt, cargoDocumentTotalWeightEt, cargoOrderCostEt, cargoPackingNumberEt,
          cargoWHZTv, generateBtn, generateOrSaveENLl, generateTtnNPLl, headerTtnNpCv,
          houseApartmentNumberLl, payerLl, progressBar, recipientApartmentNumberEt, recipientCityEt,
          recipientFIOPhoneEt, recipientHouseNumberEt, recipientStreetEt, recipientWarehouseEt,
          returnShippingCargoSumEt, returnShippingCargoSumRl, returnShippingCargoTypeEt, saveBtn,
          senderAddressEt, switchAddOrGenerateTtnNpCv, switchAddOrGenerateTtnNpSv,
          switchAddReturnShippingSc, switchCargoTypeNpSv, switchPayerNpSv,
          switchReturnShippingPayerNpSv, switchWarehouseOrDoorsNpLabelTv,
          switchWarehouseOrDoorsNpSv, ttnNpEt);
    }
    // getResourceName turns the stored int id back into a name such as package:id/saveBtn, so the
    // message reads Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
