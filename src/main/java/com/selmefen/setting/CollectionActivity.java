/*
 * Category-collection screen that loads saved categories from CategoryDao into a shared static
 * list and binds twenty check boxes. It pre-checks the boxes whose indices appear in
 * MainActivity.attentionIds, then attaches a check listener to each box plus submit and back
 * listeners. Pre-checking happens before any listener is attached, so restoring the saved state
 * fires no check callbacks.
 */
package com.selmefen.setting;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.selmefen.category.CategoryDao;
import com.selmefen.main.MainActivity;
import com.selmefen.main.R;

import java.util.List;

public class CollectionActivity extends Activity {
	/**
	 * Public and static so other classes can read the list loaded in onCreate; it is replaced each
	 * time the screen is created and stays null until then.
	 */
	public static List selectedItems = null;// 用于存放被收藏的品类的list
	private Button submitButton;
	/**
	 * Fixed at 20 slots to match the cb01–cb20 lookups below; every slot must be filled before the
	 * listener loop dereferences it.
	 */
	CheckBox[] checkBoxes = new CheckBox[20];
	String[] applianceNames = { "彩电", "洗衣机","空调", "冰箱", "冰柜", "电饭煲", "微波炉",
			 "电压力锅","电磁炉","豆浆机","电水壶","电烤箱","净水器","净化器","吸尘器", "厨电套餐","油烟机","消毒柜","燃气灶", "热水器" };

	private ImageButton backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		selectedItems =  CategoryDao.queryCategories(this);
		submitButton = (Button) findViewById(R.id.collection_submit);
		backButton = (ImageButton) findViewById(R.id.collection_back);

		checkBoxes[0] = (CheckBox) findViewById(R.id.cb01);
		checkBoxes[1] = (CheckBox) findViewById(R.id.cb02);
		checkBoxes[2] = (CheckBox) findViewById(R.id.cb03);
		checkBoxes[3] = (CheckBox) findViewById(R.id.cb04);
		checkBoxes[4] = (CheckBox) findViewById(R.id.cb05);
		checkBoxes[5] = (CheckBox) findViewById(R.id.cb06);
		checkBoxes[6] = (CheckBox) findViewById(R.id.cb07);
		checkBoxes[7] = (CheckBox) findViewById(R.id.cb08);
		checkBoxes[8] = (CheckBox) findViewById(R.id.cb09);
		checkBoxes[9] = (CheckBox) findViewById(R.id.cb10);
		checkBoxes[10] = (CheckBox) findViewById(R.id.cb11);
		checkBoxes[11] = (CheckBox) findViewById(R.id.cb12);
		checkBoxes[12] = (CheckBox) findViewById(R.id.cb13);
		checkBoxes[13] = (CheckBox) findViewById(R.id.cb14);
		checkBoxes[14] = (CheckBox) findViewById(R.id.cb15);
		checkBoxes[15] = (CheckBox) findViewById(R.id.cb16);
		checkBoxes[16] = (CheckBox) findViewById(R.id.cb17);
		checkBoxes[17] = (CheckBox) findViewById(R.id.cb18);
		checkBoxes[18] = (CheckBox) findViewById(R.id.cb19);
		checkBoxes[19] = (CheckBox) findViewById(R.id.cb20);
		
		// The DAO list only gates this step, while the indices come from
		// MainActivity.attentionIds; each must lie in 0–19, otherwise the array access throws
		// ArrayIndexOutOfBoundsException.
		if (selectedItems != null && selectedItems.size() != 0) {
			for (int i = 0; i < MainActivity.attentionIds.size(); i++) {
				checkBoxes[MainActivity.attentionIds.get(i)]
						.setChecked(true);
			}
		}

		// Each box gets its own listener instance, all holding this same activity.
		for (int i = 0; i < checkBoxes.length; i++)
			checkBoxes[i].setOnCheckedChangeListener(new CollectionCheckListener(this));
		submitButton.setOnClickListener(new CollectionConfirmListener(this));
		backButton.setOnClickListener(new CollectionCancelListener(this));
	}
}
