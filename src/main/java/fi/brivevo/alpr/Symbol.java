/*
 * Represents one detected symbol: its type, bounding box, text line index and unmodifiable list of
 * character candidates. A symbol is built from JSON or from another symbol by filtering its
 * candidates. Filtering returns a new symbol with the same type, box and line. getCandidate
 * returns the first matching candidate in list order, or null if none matches.
 */
package fi.brivevo.alpr;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class Symbol {
    /**
     * Parsed from JSON by exact name, so the value must be "Character" or "Other".
     */
    public enum Type {
        Character,
        Other
    }

    private final Type type;
    private final Rect boundingBox;
    private final int line;
    private final List<CharacterCandidate> characterCandidates;

    public static interface CharacterFilter {
        public boolean filter(CharacterCandidate c);
    }

    /**
     * unmodifiableList wraps the caller's list as a view rather than a copy, so later changes to
     * that list show through.
     */
    public Symbol(Type type, Rect boundingBox, int line, List<CharacterCandidate> characterCandidates){
        this.type = type;
        this.boundingBox = boundingBox;
        this.line = line;
        this.characterCandidates = Collections.unmodifiableList(characterCandidates);
    }

    /**
     * Expects type, boundingBox (x, y, width, height), line and characterCandidates keys; a
     * missing key, wrong case in type or bad candidate is rethrown as a RuntimeException.
     */
    public Symbol(JSONObject json){
        try {
            type = Symbol.Type.valueOf(json.getString("type"));
            boundingBox = Utils.jsonToRect(json.getJSONObject("boundingBox"));
            line = json.getInt("line");
            List<CharacterCandidate> list = Utils.jsonArrayToObjects(json.getJSONArray("characterCandidates"), new JsonMapper<CharacterCandidate>() {
                @Override
                public CharacterCandidate map(JSONObject json) {
                    return new CharacterCandidate(json);
                }
            });
            characterCandidates = Collections.unmodifiableList(list);
        } catch (Throwable t){
            throw new RuntimeException(t);
        }
    }

    public Type getType() {
        return type;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public int getLine() {
        return line;
    }

    public List<CharacterCandidate> getCharacterCandidates() {
        return characterCandidates;
    }

    public boolean isCharacter(){
        return type == Type.Character;
    }

    /**
     * Keeps the accepted candidates in their original order; the result may have no candidates at
     * all.
     */
    public Symbol filterCharacters(CharacterFilter f){
        ArrayList<CharacterCandidate> list = new ArrayList<>();

        for( CharacterCandidate c : characterCandidates ){
            if( f.filter(c) ){
                list.add(c);
            }
        }

        return new Symbol(type, boundingBox, line, list);
    }

    public CharacterCandidate getCandidate(final char c){
        return getCandidate(new CharacterFilter() {
            @Override
            public boolean filter(CharacterCandidate candidate) {
                return candidate.character == c;
            }
        });
    }

    /**
     * Scans in list order and returns the first match, or null when none matches.
     */
    public CharacterCandidate getCandidate(CharacterFilter f){
        for( CharacterCandidate candidate : characterCandidates ){
            if( f.filter(candidate) ){
                return candidate;
            }
        }

        return null;
    }

    /**
     * Creates new instance of this symbol that has all number
     * character candidates filtered out.
     */
    public Symbol withoutNumberCandidates(){
        return filterCharacters(new CharacterFilter() {
            @Override
            public boolean filter(CharacterCandidate c) {
                // Every non-digit is kept, including the noise character '_'.
                return !Character.isDigit(c.character);
            }
        });
    }

    /**
     * Creates new instance of this symbol that has all letter
     * character candidates filtered out.
     */
    public Symbol withoutLetterCandidates(){
        return filterCharacters(new CharacterFilter() {
            @Override
            public boolean filter(CharacterCandidate c) {
                // Only digits pass, so the noise character '_' is dropped as well as letters.
                return Character.isDigit(c.character);
            }
        });
    }
}
