package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.adapter.ImageLabelAdapter;
import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.Uploader;
import cytarex.com.autoclubsmlclub.models.ImageLabel;
import cytarex.com.autoclubsmlclub.models.PostRecord;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a topic's posts, a private conversation or a single vb40 message, one page at a time, and
 * sends replies, with images taken by the camera uploaded first.
 */
public class messages extends AppCompatActivity implements ActionSheet.ActionSheetListener {
    private static final Pattern IMG_TAG = Pattern.compile("\\[img\\](.*?)\\[/img\\]", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern QUOTE_TAG = Pattern.compile("\\[quote[^\\]]*\\](.*?)\\[/quote\\]", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    Activity context;
    ForumApi forumApi;
    // The key of the stored credentials (the "forumid" extra).
    String siteId;
    // The server URL (the "url" extra).
    String serverUrl;
    String forumId;
    // The topic id, or for a private one the conversation or message id.
    String threadId;
    boolean isPrivate;
    int pageCount;
    // One-based.
    int currentPage;
    Object[] items;
    ArrayList imageUrls = new ArrayList();
    Object selectedPost;
    HashMap messageData;
    ArrayList<ImageLabel> selected = new ArrayList<>();
    ArrayList<File> imageFiles = new ArrayList<>();
    int pendingUploads;
    String messageText;
    boolean panelOpen;

    View progressView;
    EditText messageInput;
    View sendView;
    TextView pageText;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    View pagerLeft;
    View pagerRight;
    GridView imagesPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        context = this;
        forumApi = new ForumApi();
        Intent intent = getIntent();
        siteId = intent.getStringExtra("forumid");
        serverUrl = intent.getStringExtra("url");
        forumId = intent.getStringExtra("forum_id");
        isPrivate = intent.getBooleanExtra("isprivate", false);
        threadId = isPrivate ? intent.getStringExtra("id_privat_list") : intent.getStringExtra("topic_id");
        // 30 posts per page, as in PostsPageCallback; a private one has no total and gets one page.
        pageCount = (intent.getIntExtra("total_post_num", 0) - 1) / 30 + 1;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(intent.getStringExtra("topic_title"));
        toolbar.setNavigationOnClickListener(new MessagesBackListener(this));

        progressView = findViewById(R.id.messagesProgress);
        messageInput = findViewById(R.id.messageInput);
        sendView = findViewById(R.id.btnSend);
        pageText = findViewById(R.id.pageText);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        recyclerView = findViewById(R.id.messagesList);
        pagerLeft = findViewById(R.id.pagerLeft);
        pagerRight = findViewById(R.id.pagerRight);
        imagesPanel = findViewById(R.id.imagesPanel);

        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        imagesPanel.setOnItemLongClickListener(new RemoveItemLongClickListener(this));
        findViewById(R.id.btnCamera).setOnClickListener(new CameraClickListener(this));
        findViewById(R.id.btnImages).setOnClickListener(new ToggleClickListener(this));
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        pagerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage > 1) {
                    getThreadPage(currentPage - 2);
                }
            }
        });
        pagerRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage < pageCount) {
                    getThreadPage(currentPage);
                }
            }
        });

        getThreadPage(pageCount - 1);
    }

    public static void hideKeyboard(Activity activity) {
        login.hideKeyboard(activity);
    }

    /**
     * Loads the zero-based page: a topic page, a conversation, or the single vb40 message.
     */
    void getThreadPage(int page) {
        currentPage = page + 1;
        progressView.setVisibility(View.VISIBLE);
        if (!isPrivate) {
            forumApi.fetchThreadPage(threadId, serverUrl, page, new PostsPageCallback(this, page));
        } else if (!getIntent().hasExtra("vb40")) {
            forumApi.fetchMessagesWithCredentials(this, siteId, serverUrl, threadId, page, threadId, new ListPageCallback(this, page));
        } else {
            // get_message(msg_id, box_id, true): the message id goes as postId, the inbox "0" as
            // conversationId.
            forumApi.fetchMessageWithCredentials(this, siteId, serverUrl, "0", page, threadId, new SingleMessageCallback(this));
        }
    }

    ArrayList buildPostRows() {
        imageUrls = new ArrayList();
        ArrayList rows = new ArrayList();
        for (Object item : items) {
            HashMap post = (HashMap) item;
            rows.add(buildRow((byte[]) post.get("post_content"), (byte[]) post.get("post_author_name"), post.get("timestamp"), post.get("icon_url")));
        }
        return rows;
    }

    ArrayList buildListRows() {
        // A conversation's messages carry the same fields as a topic's posts.
        return buildPostRows();
    }

    ArrayList buildMessageRow(HashMap message) {
        imageUrls = new ArrayList();
        ArrayList rows = new ArrayList();
        rows.add(buildRow((byte[]) message.get("text_body"), (byte[]) message.get("msg_from"), message.get("timestamp"), message.get("icon_url")));
        return rows;
    }

    /**
     * One row: the text without its [IMG] and [quote] tags, the quote, the avatar URL and the [IMG]
     * URLs (null when there are none), which also go to imageUrls.
     */
    private PostRecord buildRow(byte[] content, byte[] author, Object timestamp, Object iconUrl) {
        String text = ForumApi.decodeText(content);
        ArrayList urls = new ArrayList();
        Matcher images = IMG_TAG.matcher(text);
        while (images.find()) {
            urls.add(images.group(1).trim());
        }
        Matcher quote = QUOTE_TAG.matcher(images.replaceAll(""));
        String summary = quote.find() ? quote.group(1).trim() : "";

        PostRecord row = new PostRecord();
        row.setText(plainText(text));
        row.setAuthor(ForumApi.decodeText(author));
        row.setQuote(summary);
        row.setDate((String) timestamp);
        row.setAvatarUrl(iconUrl == null ? "" : (String) iconUrl);
        row.setImageUrls(urls.isEmpty() ? null : urls);
        imageUrls.add(urls);
        return row;
    }

    /**
     * The text without its [IMG] and [quote] tags.
     */
    private static String plainText(String text) {
        return QUOTE_TAG.matcher(IMG_TAG.matcher(text).replaceAll("")).replaceAll("").trim();
    }

    /**
     * Sends messageInput's text. Picked images are uploaded first; ImageUploadCallback sends once
     * the last one is done.
     */
    void send() {
        messageText = messageInput.getText().toString();
        sendView.setClickable(false);
        progressView.setVisibility(View.VISIBLE);
        if (selected.isEmpty()) {
            if (!isPrivate) {
                forumApi.replyWithCredentials(this, siteId, forumId, threadId, serverUrl, messageText, new DirectSendDoneCallback(this));
            } else if (!getIntent().hasExtra("vb40")) {
                forumApi.replyConversationWithCredentials(this, siteId, serverUrl, threadId, messageText, new ChatSendDoneCallback(this));
            } else {
                forumApi.createMessageWithAttachment(this, siteId, serverUrl, threadId, (byte[]) messageData.get("msg_subject"), (byte[]) messageData.get("msg_from"), messageText, new MailSendDoneCallback(this));
            }
        } else {
            // The files of the images still picked: a long press may have removed some.
            imageFiles = new ArrayList<>();
            for (ImageLabel image : selected) {
                imageFiles.add(new File(getCacheDir(), image.getLabel()));
            }
            pendingUploads = imageFiles.size();
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Загрузка изображений");
            dialog.show();
            for (File file : imageFiles) {
                Uploader.upload(getString(R.string.domen) + "upload", null, file, new ImageUploadCallback(this, dialog, forumApi, getIntent().getExtras()));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The camera's picture, saved as a JPEG whose name labels it in the panel.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } catch (IOException error) {
                return;
            }
            selected.add(new ImageLabel(bitmap, file.getName()));
            showImagesPanel();
        }
    }

    /**
     * Shows the panel of picked images.
     */
    void showImagesPanel() {
        imagesPanel.setAdapter(new ImageLabelAdapter(this, R.layout.image_label_row, selected));
        imagesPanel.setVisibility(View.VISIBLE);
        panelOpen = true;
    }

    /**
     * Hides the panel of picked images.
     */
    void hideImagesPanel() {
        imagesPanel.setVisibility(View.GONE);
        panelOpen = false;
    }

    /**
     * The action sheet's buttons, acting on selectedPost.
     */
    @Override
    public void onOtherButtonClick(ActionSheet sheet, int index) {
        HashMap post = (HashMap) selectedPost;
        // A single vb40 message names its author and text under other keys than a post.
        byte[] author = (byte[]) (post.containsKey("msg_from") ? post.get("msg_from") : post.get("post_author_name"));
        if (index == 0) {
            View dialogView = getLayoutInflater().inflate(R.layout.input_dialog, null);
            TextView dialogTitle = dialogView.findViewById(R.id.dialogTitle);
            dialogTitle.setText(ForumApi.decodeText(author));
            EditText titleDialog = dialogView.findViewById(R.id.titleDialog);
            EditText messageDialog = dialogView.findViewById(R.id.messageDialog);
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setView(dialogView);
            // SendMessageDialogListener sends its second field as the subject and its first as
            // the body.
            builder.setCancelable(false)
                    .setPositiveButton("Отправить", new SendMessageDialogListener(this, messageDialog, titleDialog, forumApi))
                    .setNegativeButton("Отмена", new CancelDialogListener(this));
            builder.create().show();
        } else if (index == 1) {
            messageInput.append(ForumApi.decodeText(author) + ", ");
        } else if (index == 2) {
            // The text as its row shows it, without its own images and quotes.
            String text = ForumApi.decodeText((byte[]) (post.containsKey("text_body") ? post.get("text_body") : post.get("post_content")));
            messageInput.append("[quote]" + plainText(text) + "[/quote]");
        } else if (index == 3) {
            Intent intent = new Intent(this, UserProfile.class);
            intent.putExtra("forumid", siteId);
            intent.putExtra("url", serverUrl);
            intent.putExtra("post_author_name", author);
            intent.putExtra("post_author_id", (String) (post.containsKey("msg_from_id") ? post.get("msg_from_id") : post.get("post_author_id")));
            startActivity(intent);
        }
    }
}
