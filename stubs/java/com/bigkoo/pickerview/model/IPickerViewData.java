/* Stand-in for Android-PickerView 3 (com.bigkoo.pickerview, not served by a reachable registry): an item that gives the text a picker shows for it. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
