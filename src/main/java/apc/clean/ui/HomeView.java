/*
 * View contract for the home screen: storage, memory, the two feature lists, scan start and the
 * total rubbish size.
 */
package apc.clean.ui;

import java.util.ArrayList;

import mvp.BaseView;

import model.MemoryInfo;
import model.StorageInfo;

public interface HomeView extends BaseView {

    void refreshStorage(StorageInfo storageInfo);

    void refreshMemory(MemoryInfo memoryInfo);

    void setBaseFun(ArrayList<FunItem> items);

    void setMoreFun(ArrayList<FunItem> items);

    void startScanPre();

    void refreshRubbishTotal(long totalValue);

}
