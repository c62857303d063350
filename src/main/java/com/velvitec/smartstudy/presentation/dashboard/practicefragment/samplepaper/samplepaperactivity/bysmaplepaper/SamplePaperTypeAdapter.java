/*
 * Shows sample papers grouped under headers, each header row holding a nested vertical
 * RecyclerView of paper rows. Each bind builds a new SamplePaperChildTypeAdapter for that header's
 * list. The child adapter's click is turned into a single callback that carries both the header
 * position and the child position. Both header types, institute and app papers, use the same
 * layout and binding. On worksheet screens the header text gets a " / Notes" suffix.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.bysmaplepaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.SamplePaperInterface;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.SamplePaperMainModel;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;
import com.velvitec.smartstudy.utility.Constant;

import java.util.List;

public class SamplePaperTypeAdapter extends RecyclerView.Adapter<SamplePaperTypeAdapter.DataObjectHolder> {
    private List<Samplepaper> mDataArray;
    private Context context;
    /**
     * Compared with Constant.KEY_WORKSHEET when binding headers; a null value would throw in
     * equals, so the constructor should get a non-null type.
     */
    private String typeModule;
    /**
     * Overwritten on every header bind, so it only refers to the child adapter of the last header
     * bound.
     */
    private SamplePaperChildTypeAdapter samplePaperMainTypeAdapter;

    private onChapterClick mItemClickListener;
    private List<SamplePaperMainModel> samplePaperMainModels;

    /**
     * Headers with no papers get an empty title and no nested list.
     */
    private void setDataItems(SamplePaperMainModel samplePaperMainModel, DataObjectHolder holder, int position) {
        if (samplePaperMainModel.getSamplepaperArrayList().size() > 0) {
            if(typeModule.equals(Constant.KEY_WORKSHEET)){
                holder.txt_headerName.setText(samplePaperMainModel.getHeader()+" / Notes");
            }else{
                holder.txt_headerName.setText(samplePaperMainModel.getHeader());
            }
            // A new layout manager and child adapter are created on every bind, so a recycled
            // header row drops the nested list state it held before.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            holder.rvChapterMain.setLayoutManager(layoutManager);
            samplePaperMainTypeAdapter = new SamplePaperChildTypeAdapter(context, samplePaperMainModel.getSamplepaperArrayList());
            holder.rvChapterMain.setAdapter(samplePaperMainTypeAdapter);


            samplePaperMainTypeAdapter.setOnItemChildClickListener(new SamplePaperChildTypeAdapter.onChapterClick() {
                @Override
                public void onItemChildClick(View v, int child) {
                    if (mItemClickListener != null) {
                        // position is the header's bind-time position captured by this closure,
                        // and child is the child adapter's bind-time position, so a click on
                        // header 2, paper 0 arrives as onItemClick(v, 2, 0).
                        mItemClickListener.onItemClick(v, position, child);
                    }
                }
            });
        } else {
            // The adapter is cleared as well as the title so that a recycled row does not keep
            // showing another header's papers.
            holder.txt_headerName.setText("");
            holder.rvChapterMain.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        if (samplePaperMainModels != null)
            return samplePaperMainModels.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        final SamplePaperMainModel samplePaperMainModel = samplePaperMainModels.get(position);
        // Models whose type matches neither constant are not bound, so a recycled holder would
        // keep whatever it showed before.
        if (samplePaperMainModel.getInstitudePaperAndSmartStudyApp() == SamplePaperInterface.ISNTITUDE_TYPE_SAMPLEPAPER) {
                setDataItems(samplePaperMainModel, holder, position);
        } else if (samplePaperMainModel.getInstitudePaperAndSmartStudyApp() == SamplePaperInterface.SMARTSTUDY_TYPE_SAMPLEPAPER) {
                setDataItems(samplePaperMainModel, holder, position);
        }

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewDataObject = null;
        // Both view types inflate the same layout. Any other viewType, such as the -1 from
        // getItemViewType, leaves viewDataObject null, and RecyclerView.ViewHolder's constructor
        // throws on a null item view.
        if (viewType == 1) {

            viewDataObject = LayoutInflater.from(context).
                    inflate(R.layout.row_main_sample_paper_list, parent, false);

        } else if (viewType == 2) {

            viewDataObject = LayoutInflater.from(context).
                    inflate(R.layout.row_main_sample_paper_list, parent, false);
        }

        return new DataObjectHolder(viewDataObject);
    }

    @Override
    public int getItemViewType(int position) {
        SamplePaperMainModel samplePaperMainModel = samplePaperMainModels.get(position);

        if (samplePaperMainModel.getInstitudePaperAndSmartStudyApp() == SamplePaperInterface.ISNTITUDE_TYPE_SAMPLEPAPER) {
            return 1;
        } else if (samplePaperMainModel.getInstitudePaperAndSmartStudyApp() == SamplePaperInterface.SMARTSTUDY_TYPE_SAMPLEPAPER) {
            return 2;
        }
        return -1;
    }

    /**
     * Only the header text and the nested list are looked up here; every other field stays null
     * and must not be used.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view, viewToppers;
        private TextView tvChapName, txtToppers, tvQuesCount, tvQuestion, txt_headerName;
        private ImageView imgRight;
        private RecyclerView rvChapterMain;

        public DataObjectHolder(View itemView) {
            super(itemView);
            txt_headerName = (TextView) itemView.findViewById(R.id.txt_headerName);
            rvChapterMain = (RecyclerView) itemView.findViewById(R.id.rvChapterMain);
        }
    }


    public void setOnItemClickListener(onChapterClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onChapterClick {

        void onItemClick(View v, int header, int child);
    }

    /**
     * type is stored for the worksheet check in setDataItems; the model list is kept by reference,
     * not copied.
     */
    public SamplePaperTypeAdapter(Context context, List<SamplePaperMainModel> arrayItems, String type) {
        this.context = context;
        this.samplePaperMainModels = arrayItems;
        this.typeModule = type;
    }
}
