/*
 * Lets the user pick a place and hands it back to the caller as a PoiItem under the "PoiInfo"
 * extra with RESULT_OK. On open, the list shows the saved favourites. Typing in the keyword field
 * drives an asynchronous AMap keyword search whose hits replace the list, and the clear button
 * brings the favourites back. The `results` list is the state shared by `loadFavourites` and
 * `onPoiSearched`, and `onCreate` must create it before the first `loadFavourites` call. Tapping
 * the current-position text returns a point built from the GPS values stored in preferences.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormMapFavour;
import com.zenvotec.elecvehicle.litepal.FormMapFavourDao;
import com.zenvotec.elecvehicle.ui.adapter.PoiAdapter;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.util.ClickUtils;
import app.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class POISearchResultActivity extends BaseMVPActivity
        implements PoiSearch.OnPoiSearchListener {
    private PoiAdapter adapter;
    private PoiSearch.Query query;

    /**
     * Rows shown by the adapter. It is created in onCreate, cleared and refilled by
     * loadFavourites, and replaced by the hit list in onPoiSearched.
     */
    ArrayList<PoiItem> results;
    private PoiSearch poiSearch;
    /**
     * Reset to 0 on every new search, so only the first page of hits is ever requested.
     */
    private int pageNum = 0;
    @BindView(R.id.text_mypos)
    TextView mTextMyPos;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.edit_key)
    EditText mEditkeyword;
    @BindView(R.id.button_clearedit)
    Button mClearBtn;

    /**
     * onActivityResult acts only on results that carry this request code.
     */
    public final static int REQUEST_POI_PICK = 500;

    /**
     * This field initializer runs when the activity is constructed, before the views are bound, so
     * the listener is attached later in initViews.
     */
    private AdapterView.OnItemClickListener itemClickListener = new PoiItemClickListener(this);

    /**
     * Touches bound views, so it must run after ButterKnife.bind. The adapter starts with no items
     * until loadFavourites supplies them.
     */
    private void initViews(){
        mListView.setOnItemClickListener(itemClickListener);
        mEditkeyword.setHint("请填写要搜索的地点名称");
        mEditkeyword.addTextChangedListener(new SearchTextWatcher(this));
        adapter = new PoiAdapter(this, null);
        mListView.setAdapter(adapter);
        mTextMyPos.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTextMyPos.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * Turns each stored favourite into a PoiItem with empty id, title and snippet, putting the
     * address in AdName and the snippet in BusinessArea, so one adapter can render both favourites
     * and search hits. The list is cleared first, so repeated calls do not duplicate rows.
     */
    final void loadFavourites(){
        results.clear();
        List<FormMapFavour> list =  FormMapFavourDao.getInstance().findAllFavours();
        for (int i = 0; i < list.size(); i++){
            FormMapFavour form = list.get(i);
            LatLonPoint point = new LatLonPoint(form.getLat(), form.getLon());
            PoiItem item = new PoiItem("",point, "","");
            item.setAdName(form.getAddress());
            item.setBusinessArea(form.getSnippet());
            results.add(item);
        }
        adapter.setPoiItems(results);
    }


    /**
     * Null or empty keys are ignored. The search is limited to the city name kept in preferences
     * and asks for up to 100 hits on page 0; the answer arrives later in onPoiSearched.
     */
    final void searchPois(String key){
        if (!TextUtils.isEmpty(key)) {
            pageNum = 0;
            String cityCode = PrefUtils.getString("cityname");
            query = new PoiSearch.Query(key, "", cityCode);
            query.setPageSize(100);
            query.setPageNum(pageNum);

            poiSearch = new PoiSearch(POISearchResultActivity.this, query);
            poiSearch.setOnPoiSearchListener(POISearchResultActivity.this);
            poiSearch.searchPOIAsyn();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A place picked on a screen started with this code is passed straight through to this
        // activity's caller. The activity closes only when the item's AdName is non-empty;
        // otherwise it stays open.
        if (requestCode == REQUEST_POI_PICK) {
            if (data == null)
                return;
            PoiItem item = data.getParcelableExtra("PoiInfo");
            if (item == null)
                return;
            if (item.getAdName() != null && item.getAdName().length() > 0) {
                Intent intent = new Intent();
                intent.putExtra("PoiInfo", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Hides the clear button, empties the keyword and restores the favourites list.
     */
    @OnClick(R.id.button_clearedit)
    void onClearClickListener(View view){
        if(ClickUtils.isFastClick(R.id.button_clearedit))
            return;
        mClearBtn.setVisibility(View.GONE);
        mEditkeyword.setText("");
        loadFavourites();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pushdes_poisearch_activity);
        ButterKnife.bind(this);
        // Must exist before loadFavourites, which calls clear() on it.
        results = new ArrayList<>();
        initViews();
        loadFavourites();
    }

    @OnClick(R.id.button_back)
    void onFinishClickListener(View view){
        if(ClickUtils.isFastClick(R.id.button_back))
            return;
        finish();
    }

    @OnClick(R.id.text_mypos)
    void onMyPosClickListener(View view){
        if (ClickUtils.isFastClick(R.id.text_mypos))
            return;

        // A positive gpsstatus is treated as a valid fix; otherwise only a toast is shown.
        if (PrefUtils.getInt("gpsstatus", 0) > 0) {
            double lat = PrefUtils.getInt("gpslat", 0);
            double lon = PrefUtils.getInt("gpslon", 0);
            // The stored coordinates are integers scaled by 1,000,000, so 31230416 becomes
            // 31.230416 degrees.
            lat /= 1000000;
            lon /= 1000000;
            LatLonPoint point = new LatLonPoint(lat, lon);
            PoiItem poiItem = new PoiItem("", point, "","");
            poiItem.setCityName(PrefUtils.getString("cityname"));
            poiItem.setAdCode(PrefUtils.getString("city_adcode"));
            poiItem.setAdName(PrefUtils.getString("udescribe"));

            Intent intent = new Intent();
            intent.putExtra("PoiInfo", poiItem);
            setResult(RESULT_OK, intent);
            finish();
            // Hides any soft keyboard still attached to the keyword field's window.
            InputMethodManager imm = (InputMethodManager) getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mEditkeyword.getWindowToken(), 0);
            }
        } else {
            toast("定位失败，请检查定位权限是否开启");
        }


    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        /*关键字查询结果回调*/
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Success with hits replaces the list. Success with no hits shows a toast only when
            // there are also no suggested cities; with suggestions, nothing is shown and the list
            // is left unchanged. Failure codes always toast.
            if (result != null && result.getQuery() != null) {  // 搜索poi的结果
                List<PoiItem> poiItems = result.getPois();  // 取得第一页的poiitem数据，页数从数字0开始
                List<SuggestionCity> suggestionCities = result
                        .getSearchSuggestionCitys();  // 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                if (poiItems != null && poiItems.size() > 0) {
                    results = result.getPois();
                    adapter.setPoiItems(results);

                } else if (suggestionCities == null
                        || suggestionCities.size() <= 0) {
                    toast("抱歉，未找到结果");
                }
            } else {
                toast("抱歉，未找到结果");
            }
        } else {
            toast("抱歉，未找到结果");
        }

    }

    /**
     * This screen uses no presenter.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }
}
