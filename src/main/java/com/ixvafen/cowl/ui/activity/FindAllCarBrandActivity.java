/*
 * Lets the user pick a car brand and then one of its models, and hands the choice back to the
 * caller as an activity result. The brand list arrives serialized in the launching Intent and
 * fills a RecyclerView, with a letter index for jumping through it. Tapping a brand remembers its
 * name and requests that brand's models over HTTP. The response opens a reused Dialog listing the
 * models, and picking one packs the brand id, the model id and a combined "brand-model" name into
 * the result Intent before the activity finishes.
 */
package com.ixvafen.cowl.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.FindAllCarBrand;
import com.ixvafen.cowl.bean.FindByBrandId;
import com.ixvafen.cowl.ui.adapter.AbsBaseAdapter;
import com.ixvafen.cowl.ui.adapter.ViewHolderHelper;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.utils.glideUtils.GlideImgManager;
import com.ixvafen.cowl.ui.view.LoadingDialog;
import com.ixvafen.cowl.ui.view.pingyin.ContactAdapter;
import com.ixvafen.cowl.ui.view.pingyin.DividerItemDecoration;
import com.ixvafen.cowl.ui.view.pingyin.LetterView;

import java.util.ArrayList;
import java.util.List;

//查询所有车辆品牌
public class FindAllCarBrandActivity extends TopBarBaseActivity implements ErrorCallback{
	public static int CODE_FIND_ALL_CAR_BRAND_ACTIVITY_REQUIRE=8;
	public static int CODE_FIND_ALL_CAR_BRAND_ACTIVITY_RESULT=9;
    @BindView(R.id.contact_list)
    RecyclerView contactList;
    @BindView(R.id.letter_view)
    LetterView letterView;
    private LinearLayoutManager layoutManager;
    private ContactAdapter adapter;

    Dialog dialog;
    private ListView dialog_lv;
    /**
     * Name of the last tapped brand; it must be set before the model dialog is built, because the
     * result's "name" extra is formed from it.
     */
    private String car_BrandString;
    private AbsBaseAdapter<FindByBrandId> dialog_adapter;
    List<FindAllCarBrand> findAllCarBrands;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_find_all_car_brand;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("车型");
        setBackBtnIsVisible(true);
        // Hides the shared LoadingDialog instance obtained for this context.
        LoadingDialog.getInstance(getContext()).hideDialog();
        // The caller must put a serializable List<FindAllCarBrand> under "findAllCarBrands"; the
        // unchecked cast relies on that type.
        findAllCarBrands = (List<FindAllCarBrand>) getIntent().getSerializableExtra("findAllCarBrands");
        contactList = (RecyclerView) findViewById(R.id.contact_list);
        letterView = (LetterView) findViewById(R.id.letter_view);

        layoutManager = new LinearLayoutManager(this);
        adapter = new ContactAdapter(this, findAllCarBrands);
        contactList.setLayoutManager(layoutManager);
        contactList.addItemDecoration(new DividerItemDecoration(this, 1));
        contactList.setAdapter(adapter);

        //快速滚动字母到某一位
        letterView.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                // Jumps so that the row the adapter reports for the tapped letter sits at the top
                // of the list, with offset 0.
                layoutManager.scrollToPositionWithOffset(adapter.getScrollPosition(character), 0);
            }

            @Override
            public void clickArrow() {
                // The arrow returns the list to its first row.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        adapter.setOnItemClickListener(new ContactAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FindAllCarBrand contact) {

                Log.e("1511",contact.toString());
                // The brand name is kept for the result label, and only the id goes into the model
                // request.
                car_BrandString = contact.getName();
                requireData(contact.getId());
            }
        });
    }

    /**
     * Creates the Dialog on first use and returns the same instance afterwards, so every brand tap
     * reuses one dialog window.
     */
    public Dialog getDialog() {
        if (dialog==null) {
            dialog = new Dialog(getContext());
        }
        return dialog;
    }

  public void showFindByBrandIdDialog(List<FindByBrandId> findByBrandIds){
      // Called for its side effect of filling the dialog field, which the rest of this method
      // reads directly.
      getDialog();
      View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_find_all_car_breand, null);
      dialog_lv = (ListView) inflate.findViewById(R.id.dialog_find_all_car_brandId_lv);
      dialog.setContentView(inflate);

      // A new adapter is built on each call and replaces the previous brand's model list. Each row
      // shows the model name and loads its picture by appending getPicUrl to a fixed base address,
      // with car_amah as both the placeholder and the error image.
      dialog_adapter = new AbsBaseAdapter<FindByBrandId>(getContext(), R.layout.dialog_find_all_car_breand_lv_item) {
          @Override
          public void setHolderDatas(ViewHolderHelper helper, int position, FindByBrandId mData) {
              helper.setTextView(R.id.dialog_find_all_car_brandId_lv_item_layout_contact_name, mData.getName());
              GlideImgManager.glideLoader(getContext(), "https://api.example/" + mData.getPicUrl(), R.mipmap.car_amah, R.mipmap.car_amah,
                      (ImageView) helper.getView(R.id.dialog_find_all_car_brandId_lv_item_layout_contact_img),0);
          }
      };
      // The list must really be an ArrayList, because this cast fails for any other List
      // implementation.
      dialog_adapter.notifyData((ArrayList<FindByBrandId>) findByBrandIds, 1);
      dialog_lv.setAdapter(dialog_adapter);
      inflate.findViewById(R.id.dialog_find_all_car_brandId_tv_dismiss).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              dialog.dismiss();
          }
      });
      dialog_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              Intent intent = new Intent();
              intent.putExtra(AddNewVehicleActivity.FLAG_CAR_BRAND,findByBrandIds.get(position).getBrandId());
              intent.putExtra(AddNewVehicleActivity.FLAG_CAR_TYPE,findByBrandIds.get(position).getId());
              // The label joins brand and model with a hyphen; for example, brand "Alpha" and
              // model "Beta" give "Alpha-Beta".
              intent.putExtra("name",car_BrandString+"-"+findByBrandIds.get(position).getName());
              setResult(AddNewVehicleActivity.CODE_FIND_ALL_CAR_BRAND_ACTIVITY_RESULT, intent);
              dialog.dismiss();
              // The dialog is dismissed before finish so its window is not left attached to a
              // finished activity.
              finish();
          }
      });
      Window dialogWindow = dialog.getWindow();
      WindowManager.LayoutParams params = dialogWindow.getAttributes();
      // The dialog takes the full display width and 70% of its height; for example, a
      // 1920-pixel-tall display gives a 1344-pixel-tall dialog.
      params.width = getWindowManager().getDefaultDisplay().getWidth();
      params.height = (int) (getWindowManager().getDefaultDisplay().getHeight() * .7);
      dialogWindow.setAttributes(params);
      dialog.show();
  }


    @Override
    public void error(String msg) {
        // Messages passed to error are shown as a toast.
        ToastUtils.showToast(getContext(),msg);
    }

    //查询品牌车型
    private void requireData(int brandId) {
        // The brand id is sent as its decimal string, and the models appear in the dialog once
        // onNext delivers them.
        HttpMethods.getInstance(this).require_findByBrandId( brandId+"")
                .subscribe(new SampleProgressObserver<List<FindByBrandId>>(getContext()) {
                    @Override
                    public void onNext(List<FindByBrandId> findByBrandIds) {
                        super.onNext(findByBrandIds);
                        showFindByBrandIdDialog(findByBrandIds);
                        for (int i = 0; i <findByBrandIds.size() ; i++) {
                            Log.e("1511","string:"+findByBrandIds.get(i).toString());
                        }
                    }
                });
    }
}
