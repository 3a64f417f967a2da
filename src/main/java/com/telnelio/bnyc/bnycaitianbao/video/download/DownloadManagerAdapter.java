/*
 * Binds a list of download tasks to rows of a RecyclerView. Each row shows the video name, byte
 * counts, percent and speed, plus a button whose action depends on the task's status. The host
 * supplies the task list and a DownloadManagerListener, and rows call back through it to play a
 * finished video or to have the host refresh after a delete or finish. Each bind tags the row with
 * its task and lays it out from the task's current status. It then registers a DownloadListener on
 * that task, which redraws the same row as progress, pause, start, error, finish or delete events
 * arrive. Start and pause clicks act on the task and then rebind all rows so the status-driven
 * layout is drawn again.
 */
package com.telnelio.bnyc.bnycaitianbao.video.download;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * One row layout serves every status; the view type only chooses which bind routine runs.
 */
class DownloadManagerAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied. It is null until setAllTasks runs, and getItemCount treats
     * that as zero rows.
     */
    List<DownloadTask> allTasks;
    Context context;
    /**
     * The play, delete and finish paths call this directly, so it must be set before any of them
     * runs or they throw NullPointerException.
     */
    DownloadManagerListener downloadManagerListener;

    /**
     * Shared download manager, used here only by the rows' remove buttons to delete a task.
     */
    private final DownloadManager manager;
    private final RequestOptions options;
    public DownloadManagerAdapter(Context context) {
        manager = DownloadManager.getInstance(context);
        // These options skip both the memory and disk caches, so each bind decodes the thumbnail
        // again. The 6 dp corner value goes through UiUtil.dip2Px, and the same default image
        // serves as both placeholder and error image.
        options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 6f), 0))
                .error(R.mipmap.img_default)
                .placeholder(R.mipmap.img_default);
        // The context is kept for inflating rows, formatting sizes and starting Glide loads.
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row. Later changes the caller makes to the same
     * list instance show only after another notify.
     */
    public void setAllTasks(List<DownloadTask> allTasks) {
        this.allTasks = allTasks;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the status's own type code: a code of 4 sends the row to finishItem, and any
        // other code to qitaItem. RecyclerView asks only for positions below getItemCount, so
        // allTasks is non-null here.
        return allTasks.get(position).getTaskStatus().getType();
    }

    @NonNull
    @Override
    public QTViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every status inflates the same layout, and the bind routine
        // alone shapes the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_download_manager, parent, false);
        return new QTViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The tag records which task this recycled row now shows. qitaItem's listeners compare
        // against it to drop events from a task the row no longer displays.
        holder.itemView.setTag(allTasks.get(position));
        if (getItemViewType(position) != 4) {
            qitaItem(holder, position);
        } else {

            finishItem(holder, position);
        }
    }

    /**
     * Lays out a row whose status type is 4 as a completed video: play button, 100% label, total
     * size and a thumbnail. It then attaches live listeners that can switch the row back to
     * download visuals.
     */
    private void finishItem(RecyclerView.ViewHolder holder, int position) {
        QTViewHolder qitaHolder = (QTViewHolder) holder;
        DownloadTask task = allTasks.get(position);
        DownloadModel model = task.getDownloadInfo();
        qitaHolder.videoNameTv.setText(model.videoName + "");

        // Despite its name, speed holds the downloaded byte count formatted as a readable size,
        // not a rate.
        String speed = Formatter.formatFileSize(context, model.downloadLength);
        String total = Formatter.formatFileSize(context, model.totalLength);
        qitaHolder.downloadSize.setText(speed + "/" + total);
        // Multiplying by 1f first makes the division float. For example, 26214400 of 104857600
        // bytes gives 0.25 * 100 = 25. A zero total gives NaN, cast to 0, or Infinity, cast to
        // Integer.MAX_VALUE.
        int progress = (int) (1f * model.downloadLength / model.totalLength * 100);
        qitaHolder.tvProgress.setText(progress + "%");
        qitaHolder.netSpeed.setVisibility(task.getTaskStatus() == TaskStatus.Downloading ? View.VISIBLE : View.INVISIBLE);

        // The values set from here override the progress text, size text and speed visibility set
        // just above, so the row ends at 100%, the total size and no speed.
        qitaHolder.start.setImageResource(R.mipmap.icon_download_start);
        qitaHolder.tvProgress.setText("100%");
        qitaHolder.icon.setVisibility(View.VISIBLE);
        qitaHolder.pbProgress.setVisibility(View.GONE);
        qitaHolder.downloadSize.setText(total);
        qitaHolder.netSpeed.setVisibility(View.INVISIBLE);
        qitaHolder.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play only hands the task to the host; the adapter does not open the video
                // itself.
                downloadManagerListener.videoPlay(task);
            }
        });

        String videoFilePath = task.getVideoFilePath();
        // The thumbnail source is the task's local video file path, whereas qitaItem's Finish case
        // loads model.coverUrl.
        Glide.with(context).load(videoFilePath).apply(options).into(qitaHolder.icon);
        qitaHolder.removeFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes through the manager, and the host is then asked to refresh; the
                // adapter does not edit allTasks itself.
                manager.deleteTask(task);
                downloadManagerListener.mnotifyDataSetChanged();
            }
        });
        // A new listener is registered on every bind. Its callbacks write straight into this
        // holder and rewire the start button to match each event.
        task.setDownloadListener(new DownloadListener() {
            @Override
            public void onProgress(DownloadTask downloadTask) {
                // Reads the counts from the model fetched at bind time and formats the downloaded
                // and total bytes.
                String speed = Formatter.formatFileSize(context, model.downloadLength);
                String total = Formatter.formatFileSize(context, model.totalLength);
                qitaHolder.downloadSize.setText(speed + "/" + total);
                // The bar uses the byte ratio, while the percent label below uses
                // task.getProgress(), so the two values come from different sources.
                qitaHolder.pbProgress.setProgress((int) (1f * model.downloadLength / model.totalLength * 100));
                qitaHolder.netSpeed.setVisibility(View.VISIBLE);
                qitaHolder.icon.setVisibility(View.GONE);
                qitaHolder.pbProgress.setVisibility(View.VISIBLE);
                String formatFileSize = Formatter.formatFileSize(context, task.getSpeed());
                qitaHolder.netSpeed.setText(formatFileSize + "/s");
                qitaHolder.tvProgress.setText(task.getProgress()+"%");
                qitaHolder.start.setImageResource(R.mipmap.icon_download_pause);
                // While data arrives, the button acts as pause. After pausing, every row is
                // rebound so it is redrawn from the task's new status.
                qitaHolder.start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task.pause();
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(DownloadTask downloadTask, HttpException e) {

                // On error the bar stays visible and the button becomes a retry that calls start.
                qitaHolder.start.setImageResource(R.mipmap.icon_download_start);
                qitaHolder.pbProgress.setVisibility(View.VISIBLE);
                qitaHolder.start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task.start();
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onPaused(DownloadTask downloadTask) {

                qitaHolder.start.setImageResource(R.mipmap.icon_download_start);
                qitaHolder.pbProgress.setVisibility(View.VISIBLE);
                qitaHolder.start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task.start();
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onStarted(DownloadTask downloadTask) {

                qitaHolder.start.setImageResource(R.mipmap.icon_download_pause);
                qitaHolder.pbProgress.setVisibility(View.VISIBLE);
                qitaHolder.start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task.pause();
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFinish(DownloadTask task) {
                // The parameter shadows the outer task. The refresh is left to the host, which can
                // reload the list with the new status.
                downloadManagerListener.mnotifyDataSetChanged();

            }

            @Override
            public void onDeleted(long taskId) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Lays out rows of every status type other than 4, choosing the thumbnail, bar, button image
     * and click action by TaskStatus. A status that matches no case keeps only the common text set
     * before the switch.
     */
    private void qitaItem(RecyclerView.ViewHolder holder, int position) {
        QTViewHolder qitaHolder = (QTViewHolder) holder;
        DownloadTask task = allTasks.get(position);
        DownloadModel model = task.getDownloadInfo();
        qitaHolder.videoNameTv.setText(model.videoName + "");

        String speed = Formatter.formatFileSize(context, model.downloadLength);
        String total = Formatter.formatFileSize(context, model.totalLength);
        qitaHolder.downloadSize.setText(speed + "/" + total);
        // Uses the same float ratio as finishItem; the New case below replaces the label with 0%.
        int progressInt = (int) (1f * model.downloadLength / model.totalLength * 100);
        qitaHolder.pbProgress.setProgress(progressInt);
        qitaHolder.tvProgress.setText(progressInt + "%");


        // Speed text is shown only while downloading and is INVISIBLE otherwise, so the row keeps
        // its layout space.
        qitaHolder.netSpeed.setVisibility(task.getTaskStatus() == TaskStatus.Downloading ? View.VISIBLE : View.INVISIBLE);

        switch (task.getTaskStatus()) {
            case Finish: {
                qitaHolder.start.setImageResource(R.mipmap.icon_download_start);
                qitaHolder.tvProgress.setText("100%");
                qitaHolder.icon.setVisibility(View.VISIBLE);
                qitaHolder.pbProgress.setVisibility(View.GONE);
                qitaHolder.downloadSize.setText(total);
                qitaHolder.netSpeed.setVisibility(View.INVISIBLE);
                qitaHolder.start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadManagerListener.videoPlay(task);
                    }
                });

                // A finished row here loads the model's cover URL through the same cache-free
                // Glide options.
                String coverUrl = model.coverUrl;

                Glide.with(context).load(coverUrl).apply(options).into(qitaHolder.icon);
                break;
            }
            case Downloading:
                // Each unfinished case hides the thumbnail and shows the bar, since the recycled
                // holder may last have shown a finished row.
                qitaHolder.icon.setVisibility(View.GONE);
                qitaHolder.pbProgress.setVisibility(View.VISIBLE);
                qitaHolder.start.setImageResource(R.mipmap.icon_download_pause);
                qitaHolder.start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task.pause();
                        notifyDataSetChanged();
                    }
                });
                break;
            case Error:
                qitaHolder.icon.setVisibility(View.GONE);
                qitaHolder.pbProgress.setVisibility(View.VISIBLE);
                qitaHolder.start.setImageResource(R.mipmap.icon_download_start);
                qitaHolder.start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task.start();
                        notifyDataSetChanged();
                    }
                });
                break;
            // New forces the label to 0%, whatever the byte ratio computed above gave.
            case New:
                qitaHolder.icon.setVisibility(View.GONE);
                qitaHolder.pbProgress.setVisibility(View.VISIBLE);
                qitaHolder.start.setImageResource(R.mipmap.icon_download_start);
                qitaHolder.tvProgress.setText("0%");
                qitaHolder.start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task.start();
                        notifyDataSetChanged();
                    }
                });
                break;
            case Pause:
                qitaHolder.icon.setVisibility(View.GONE);
                qitaHolder.pbProgress.setVisibility(View.VISIBLE);
                qitaHolder.start.setImageResource(R.mipmap.icon_download_start);
                qitaHolder.start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task.start();
                        notifyDataSetChanged();
                    }
                });

                break;
        }
        // Uses the same delete path as finishItem: the manager removes the task, then the host
        // refreshes the list.
        qitaHolder.removeFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.deleteTask(task);
                downloadManagerListener.mnotifyDataSetChanged();
            }
        });
        task.setDownloadListener(new DownloadListener() {
            @Override
            public void onProgress(DownloadTask downloadTask) {
                // Holders are recycled, so a task's listener can outlive the row it was bound to.
                // This reference check skips events once the holder shows a different task.
                if (qitaHolder.itemView.getTag() != task) return;
                String speed = Formatter.formatFileSize(context, model.downloadLength);
                String total = Formatter.formatFileSize(context, model.totalLength);
                qitaHolder.downloadSize.setText(speed + "/" + total);
                qitaHolder.pbProgress.setProgress((int) (1f * model.downloadLength / model.totalLength * 100));
                qitaHolder.netSpeed.setVisibility(View.VISIBLE);
                qitaHolder.pbProgress.setVisibility(View.VISIBLE);
                String formatFileSize = Formatter.formatFileSize(context, task.getSpeed());

                qitaHolder.netSpeed.setText(formatFileSize + "/s");
                // As in finishItem, the label takes task.getProgress() while the bar takes the
                // byte ratio.
                qitaHolder.tvProgress.setText(task.getProgress() + "%");
                qitaHolder.start.setImageResource(R.mipmap.icon_download_pause);
                qitaHolder.start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task.pause();
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(DownloadTask downloadTask, HttpException e) {
                // Same tag check: an error for a task no longer on this row leaves the row
                // untouched.
                if (qitaHolder.itemView.getTag() != task) return;
                qitaHolder.start.setImageResource(R.mipmap.icon_download_start);
                qitaHolder.pbProgress.setVisibility(View.VISIBLE);
                qitaHolder.start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task.start();
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onPaused(DownloadTask downloadTask) {
                if (qitaHolder.itemView.getTag() != task) return;
                qitaHolder.start.setImageResource(R.mipmap.icon_download_start);
                qitaHolder.pbProgress.setVisibility(View.VISIBLE);
                qitaHolder.start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task.start();
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onStarted(DownloadTask downloadTask) {
                if (qitaHolder.itemView.getTag() != task) return;
                qitaHolder.start.setImageResource(R.mipmap.icon_download_pause);
                qitaHolder.pbProgress.setVisibility(View.VISIBLE);
                qitaHolder.start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task.pause();
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFinish(DownloadTask task) {
                // No tag check is done here because nothing is drawn; the host is asked to
                // refresh.
                downloadManagerListener.mnotifyDataSetChanged();

            }

            @Override
            public void onDeleted(long taskId) {
                // A deletion rebinds every row from the current allTasks.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind or view-type lookup runs before setAllTasks.
        return allTasks == null ? 0 : allTasks.size();
    }

    /**
     * Finds each row view once per inflated row, so binds only set values and listeners.
     */
    class QTViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView videoNameTv;
        private TextView downloadSize;
        private TextView netSpeed;
        private ProgressBar pbProgress;
        private TextView tvProgress;
        private LinearLayout palyClickLayout;
        private AppCompatImageView start;
        private AppCompatImageView removeFile;

        public QTViewHolder(@NonNull View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.icon);
            videoNameTv = (TextView) view.findViewById(R.id.video_name_tv);
            downloadSize = (TextView) view.findViewById(R.id.downloadSize);
            netSpeed = (TextView) view.findViewById(R.id.netSpeed);
            pbProgress = (ProgressBar) view.findViewById(R.id.pb_progress);
            tvProgress = (TextView) view.findViewById(R.id.tvProgress);
            palyClickLayout = (LinearLayout) view.findViewById(R.id.paly_click_layout);
            start = (AppCompatImageView) view.findViewById(R.id.start);
            removeFile = (AppCompatImageView) view.findViewById(R.id.remove_file);
        }
    }

    /**
     * Host callbacks: mnotifyDataSetChanged after a delete or finish, and videoPlay when a
     * finished row's button is tapped.
     */
    public interface DownloadManagerListener {
        void mnotifyDataSetChanged();

        void videoPlay(DownloadTask task);
    }

    /**
     * Stores the host callback and redraws all rows.
     */
    public void setDownloadManagerListener(DownloadManagerListener downloadManagerListener) {
        this.downloadManagerListener = downloadManagerListener;
        notifyDataSetChanged();
    }
}
