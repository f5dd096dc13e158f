/*
 * Shows a two-column grid of school boards for a single class level, searchable by name. onCreate
 * reads the board type from the fragment arguments, and onCreateView calls setupViews, which
 * creates both lists, fills them through loadBoards and attaches the adapter. loadBoards parses an
 * embedded JSON array of boards. Each board has a title and a children array of classes with an id
 * and a title. It rebuilds allBoards from that array, sorts it by title and copies the entries
 * that match the search text into filteredBoards. filterBoards reruns that pass for new search
 * text and then refreshes the adapter.
 */
package board.result;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import board.result.model.MainBean;

import java.util.ArrayList;
import java.util.Collections;

import util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllBoardsFragment extends Fragment {

    String tag = AllBoardsFragment.class.getSimpleName();

    /**
     * allBoards holds every board that offers the selected class, sorted by title. filteredBoards
     * holds the subset matching the current search text, and that subset is what the grid is built
     * from.
     */
    private ArrayList<MainBean> allBoards, filteredBoards;
    private adapters.BoardAdapter adapter;
    /**
     * A value of 1 selects "10 Class" entries and the ICSE spelling. Any other value, including
     * the default 0 when no arguments were given, selects "12 Class" and ISC.
     */
    private int boardType;

    public AllBoardsFragment() {
    }

    /**
     * Both lists must already exist before this runs, because entries are added into them
     * directly. Any parse or lookup exception is caught and printed, which can leave the lists
     * partly filled.
     */
    private void loadBoards(String filter) {
        try {
            String boardsJSON = "[{\"id\":5,\"title\":\"Punjab Board\",\"children\":[{\"id\":44,\"title\":\"10 Class\"},{\"id\":45,\"title\":\"12 Class\"},{\"id\":726,\"title\":\"8 Class\"},{\"id\":727,\"title\":\"5 Class\"}]},{\"id\":6,\"title\":\"Goa Board\",\"children\":[{\"id\":7,\"title\":\"10 Class\"},{\"id\":8,\"title\":\"12 Class\"}]},{\"id\":13,\"title\":\"Andhra Pradesh Board\",\"children\":[{\"id\":46,\"title\":\"10 Class\"},{\"id\":47,\"title\":\"12 Class\"},{\"id\":716,\"title\":\"11 Class\"}]},{\"id\":14,\"title\":\"Arunachal Pradesh Board\",\"children\":[{\"id\":48,\"title\":\"10 Class\"},{\"id\":49,\"title\":\"12 Class\"}]},{\"id\":15,\"title\":\"Assam Board\",\"children\":[{\"id\":50,\"title\":\"10 Class\"},{\"id\":51,\"title\":\"12 Class\"}]},{\"id\":16,\"title\":\"Bihar Board\",\"children\":[{\"id\":52,\"title\":\"10 Class\"},{\"id\":53,\"title\":\"12 Class\"}]},{\"id\":17,\"title\":\"CBSE Board\",\"children\":[{\"id\":54,\"title\":\"10 Class\"},{\"id\":55,\"title\":\"12 Class\"}]},{\"id\":18,\"title\":\"Chhattisgarh Board\",\"children\":[{\"id\":56,\"title\":\"10 Class\"},{\"id\":57,\"title\":\"12 Class\"}]},{\"id\":19,\"title\":\"Gujarat Board\",\"children\":[{\"id\":58,\"title\":\"10 Class\"},{\"id\":59,\"title\":\"12 Class\"}]},{\"id\":20,\"title\":\"Haryana Board\",\"children\":[{\"id\":60,\"title\":\"10 Class\"},{\"id\":61,\"title\":\"12 Class\"},{\"id\":729,\"title\":\"9 Class\"}]},{\"id\":21,\"title\":\"Himachal Pradesh Board\",\"children\":[{\"id\":62,\"title\":\"10 Class\"},{\"id\":63,\"title\":\"12 Class\"},{\"id\":717,\"title\":\"11 Class\"},{\"id\":718,\"title\":\"8 Class\"},{\"id\":719,\"title\":\"5 Class\"}]},{\"id\":22,\"title\":\"ICSE - ISC Board\",\"children\":[{\"id\":64,\"title\":\"10 Class\"},{\"id\":65,\"title\":\"12 Class\"}]},{\"id\":23,\"title\":\"Jammu & Kashmir Board\",\"children\":[{\"id\":66,\"title\":\"10 Class\"},{\"id\":67,\"title\":\"12 Class\"}]},{\"id\":24,\"title\":\"Jharkhand Board\",\"children\":[{\"id\":68,\"title\":\"10 Class\"},{\"id\":69,\"title\":\"12 Class\"},{\"id\":728,\"title\":\"11 Class\"},{\"id\":745,\"title\":\"9 Class\"},{\"id\":746,\"title\":\"8 Class\"}]},{\"id\":25,\"title\":\"Karnataka Board\",\"children\":[{\"id\":70,\"title\":\"10 Class\"},{\"id\":71,\"title\":\"12 Class\"},{\"id\":720,\"title\":\"11 Class\"}]},{\"id\":26,\"title\":\"Kerala Board\",\"children\":[{\"id\":72,\"title\":\"10 Class\"},{\"id\":73,\"title\":\"12 Class\"}]},{\"id\":27,\"title\":\"Maharashtra Board\",\"children\":[{\"id\":74,\"title\":\"10 Class\"},{\"id\":75,\"title\":\"12 Class\"}]},{\"id\":28,\"title\":\"Manipur Board\",\"children\":[{\"id\":76,\"title\":\"10 Class\"},{\"id\":77,\"title\":\"12 Class\"}]},{\"id\":29,\"title\":\"Meghalaya Board\",\"children\":[{\"id\":78,\"title\":\"10 Class\"},{\"id\":79,\"title\":\"12 Class\"},{\"id\":721,\"title\":\"11 Class\"}]},{\"id\":30,\"title\":\"Mizoram Board\",\"children\":[{\"id\":80,\"title\":\"10 Class\"},{\"id\":81,\"title\":\"12 Class\"}]},{\"id\":31,\"title\":\"Madhya Pradesh Board\",\"children\":[{\"id\":82,\"title\":\"10 Class\"},{\"id\":83,\"title\":\"12 Class\"}]},{\"id\":32,\"title\":\"Nagaland Board\",\"children\":[{\"id\":106,\"title\":\"10 Class\"},{\"id\":107,\"title\":\"12 Class\"},{\"id\":722,\"title\":\"11 Class\"}]},{\"id\":33,\"title\":\"NIOS Board\",\"children\":[{\"id\":84,\"title\":\"10 Class\"},{\"id\":85,\"title\":\"12 Class\"}]},{\"id\":34,\"title\":\"Odisha Board\",\"children\":[{\"id\":86,\"title\":\"10 Class\"},{\"id\":87,\"title\":\"12 Class\"}]},{\"id\":35,\"title\":\"Rajasthan Board\",\"children\":[{\"id\":88,\"title\":\"10 Class\"},{\"id\":89,\"title\":\"12 Class\"},{\"id\":429,\"title\":\"8 Class\"},{\"id\":723,\"title\":\"5 Class\"}]},{\"id\":36,\"title\":\"RSOS Board\",\"children\":[{\"id\":90,\"title\":\"10 Class\"},{\"id\":91,\"title\":\"12 Class\"}]},{\"id\":37,\"title\":\"Sikkim Board\",\"children\":[{\"id\":92,\"title\":\"10 Class\"},{\"id\":93,\"title\":\"12 Class\"}]},{\"id\":38,\"title\":\"Tamilnadu Board\",\"children\":[{\"id\":94,\"title\":\"10 Class\"},{\"id\":95,\"title\":\"12 Class\"},{\"id\":724,\"title\":\"11 Class\"}]},{\"id\":39,\"title\":\"Telangana Board\",\"children\":[{\"id\":96,\"title\":\"10 Class\"},{\"id\":97,\"title\":\"12 Class\"},{\"id\":725,\"title\":\"11 Class\"}]},{\"id\":40,\"title\":\"Tripura Board\",\"children\":[{\"id\":98,\"title\":\"10 Class\"},{\"id\":99,\"title\":\"12 Class\"}]},{\"id\":41,\"title\":\"Uttar Pradesh Board\",\"children\":[{\"id\":100,\"title\":\"10 Class\"},{\"id\":101,\"title\":\"12 Class\"}]},{\"id\":42,\"title\":\"Uttarakhand Board\",\"children\":[{\"id\":102,\"title\":\"10 Class\"},{\"id\":103,\"title\":\"12 Class\"}]},{\"id\":43,\"title\":\"West Bengal Board\",\"children\":[{\"id\":104,\"title\":\"10 Class\"},{\"id\":105,\"title\":\"12 Class\"}]}]";

            // The list is cleared first so that each search rebuilds it from scratch instead of
            // appending duplicates.
            if (allBoards != null)
                allBoards.clear();

            JSONArray boardsJsonArray = new JSONArray(boardsJSON);
            for (int i = 0; i < boardsJsonArray.length(); i++) {
                JSONObject jsonObject = boardsJsonArray.getJSONObject(i);

                String boardName = jsonObject.getString("title");

                JSONArray childrenJsonArray = jsonObject.getJSONArray("children");

                // Strips the word and the surrounding spaces, so "Goa Board" becomes "Goa".
                String boardTitle = boardName.replace("Board", "");
                boardTitle = boardTitle.trim();

                // For the combined title, "ICSE - ISC" becomes "ICSE" when boardType is 1 and
                // "ISC" otherwise, after the trim removes the leftover space.
                if (boardTitle.contains("ICSE - ISC")) {
                    if (boardType == 1)
                        boardTitle = boardTitle.replace("- ISC", "");
                    else
                        boardTitle = boardTitle.replace("ICSE -", "");
                    boardTitle = boardTitle.trim();
                }

                for (int j = 0; j < childrenJsonArray.length(); j++) {
                    JSONObject classJsonObject = childrenJsonArray.getJSONObject(j);

                    int id = classJsonObject.getInt("id");
                    // A board gets one bean for each child whose title equals the wanted class,
                    // ignoring case. A board with no such child adds nothing. The first argument
                    // is the board's position i in the JSON array.
                    String classTitle = boardType == 1 ? "10 Class" : "12 Class";
                    if (classJsonObject.getString("title").equalsIgnoreCase(classTitle))
                        allBoards.add(new MainBean(i, id, data.BoardIcons.ICONS[i], boardTitle));

                }
            }

            // Sorts alphabetically, ignoring case, through compareBeanTitles.
            if (allBoards != null && allBoards.size() > 0)
                Collections.sort(allBoards, (boardA, boardB) -> compareBeanTitles(boardA, boardB));

            // Icons are reassigned by sorted position, replacing the ones picked by JSON position,
            // so the icon order follows the displayed order.
            for (int c = 0; c < allBoards.size(); c++)
                allBoards.get(c).setImgRes(data.BoardIcons.ICONS[c]);

            if (filteredBoards != null)
                filteredBoards.clear();

            // The match is a case-insensitive substring test, so "pra" keeps both "Andhra Pradesh"
            // and "Arunachal Pradesh". Empty or null text keeps every board.
            if (!TextUtils.isEmpty(filter)) {
                for (MainBean bean : allBoards) {
                    String title = bean.getTitle();
                    if (title.toLowerCase().contains(filter.toLowerCase()))
                        filteredBoards.add(bean);
                }
            } else {
                filteredBoards.addAll(allBoards);
            }

            LogUtil.log("initBoardList", "finish");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setupViews(final View rootView) {
        // Both lists are created before loadBoards because it adds into them rather than
        // allocating them.
        filteredBoards = new ArrayList<>(32);
        allBoards = new ArrayList<>(data.BoardIcons.ICONS.length);

        loadBoards("");

        final RecyclerView recyclerView = rootView.findViewById(R.id.itemsRecyclerView);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // specify an adapter
        adapter = new adapters.BoardAdapter(getContext(), filteredBoards);
        recyclerView.setAdapter(adapter);

    }

    private static int compareBeanTitles(MainBean a, MainBean b) {
        return a.getTitle().compareToIgnoreCase(b.getTitle());
    }

    /**
     * Stores boardType in the argument Bundle rather than in a field, so the value is read back in
     * onCreate even when the framework re-creates the fragment.
     */
    static AllBoardsFragment newInstance(int boardType) {
        AllBoardsFragment allBoardsFragment = new AllBoardsFragment();
        Bundle args = new Bundle();
        args.putInt("boardType", boardType);
        allBoardsFragment.setArguments(args);
        return allBoardsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            boardType = getArguments().getInt("boardType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_all_boards, container, false);
        // This runs after onCreate, so boardType is already set when loadBoards chooses the class.
        setupViews(rootView);
        return rootView;
    }

    /**
     * When the view has not been created yet, adapter is null and the notification is skipped.
     */
    void filterBoards(String searchedText) {
        loadBoards(searchedText);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
