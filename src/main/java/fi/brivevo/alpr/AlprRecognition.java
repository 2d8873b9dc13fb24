/*
 * Parses one detected plate from native JSON into a bounding box and a list of symbols, then
 * expands those symbols into ranked license-text guesses. Both constructors sort their symbol list
 * with the shared comparator and store it wrapped read-only. mapSymbols and filterSymbols build
 * new instances through the list constructor, so every instance keeps the same line-then-x reading
 * order. createLicenseCandidates keeps only character symbols, runs a depth-first search over each
 * symbol's character candidates, and sorts the results by descending confidence.
 */
package fi.brivevo.alpr;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class AlprRecognition
{
    public interface SymbolMapper
    {
        Symbol map(Symbol symbol);
    }

    public interface SymbolFilter
    {
        boolean filter(Symbol symbol);
    }

    private static final Comparator<Symbol> symbolSortingComparator = new Comparator<Symbol>()
    {
        @Override
        public int compare(Symbol symbol, Symbol alpr)
        {
            if (symbol.getLine() != alpr.getLine()) {
                return Integer.valueOf(symbol.getLine()).compareTo(alpr.getLine());
            }
            else {
                return Integer.valueOf(symbol.getBoundingBox().centerX())
                        .compareTo(alpr.getBoundingBox().centerX());
            }
        }
    };

    private final Rect boundingBox;

    private final List<Symbol> symbols;

    public AlprRecognition(JSONObject jsonObject)
    {
        try {
            boundingBox = Utils.jsonToRect(jsonObject.getJSONObject("boundingBox"));

            List<Symbol> symbolTemp = Utils.jsonArrayToObjects(
                    jsonObject.getJSONArray("symbols"),
                    new JsonMapper<Symbol>()
                    {
                        @Override
                        public Symbol map(JSONObject jsonObject)
                        {
                            return new Symbol(jsonObject);
                        }
                    }
            );
            Collections.sort(symbolTemp, symbolSortingComparator);
            symbols = Collections.unmodifiableList(symbolTemp);
        }
        catch (Throwable t) {
            // Checked JSON exceptions and any failure in the helpers, such as a missing
            // "boundingBox" or "symbols" key, surface as an unchecked RuntimeException.
            throw new RuntimeException(t);
        }
    }

    public AlprRecognition(Rect boundingBox, List<Symbol> symbols)
    {
        this.boundingBox = boundingBox;

        // Sorts the caller's list in place before wrapping it, so the list passed in is reordered
        // as a side effect; mapSymbols and filterSymbols always pass fresh lists.
        Collections.sort(symbols, symbolSortingComparator);
        this.symbols = Collections.unmodifiableList(symbols);
    }

    public List<LicenseCandidate> createLicenseCandidates(double minConfidence)
    {
        List<LicenseCandidate> candidates = new ArrayList<>();

        // Starts at symbol index 0 with empty text and confidence 1.0, the neutral value for the
        // running product, and caps the results at 128.
        createLicenseCandidates(
                candidates,
                filterSymbols(
                        new SymbolFilter()
                        {
                            @Override
                            public boolean filter(Symbol symbol)
                            {
                                return symbol.isCharacter();
                            }
                        }
                ).getSymbols(),
                new LicenseCandidate(
                        "",
                        1.0,
                        new ArrayList<>()
                ),
                minConfidence,
                128,
                0
        );

        Collections.sort(
                candidates,
                new Comparator<LicenseCandidate>()
                {
                    @Override
                    public int compare(LicenseCandidate licenseCandidate, LicenseCandidate licenseCandidate1)
                    {
                        // The arguments are compared in swapped order so the highest confidence
                        // comes first.
                        return Double.valueOf(licenseCandidate1.confidence).compareTo(licenseCandidate.confidence);
                    }
                }
        );

        return candidates;
    }

    public List<Symbol> getSymbols()
    {
        return symbols;
    }

    public Rect getBoundingBox()
    {
        return boundingBox;
    }

    public AlprRecognition mapSymbols(SymbolMapper mapper)
    {
        List<Symbol> newSymbols = new ArrayList<>();

        for (Symbol symbol : symbols) {
            newSymbols.add(mapper.map(symbol));
        }

        // The new instance re-sorts the mapped symbols, so a mapper that changes a symbol's line
        // or box can change its position.
        return new AlprRecognition(boundingBox, newSymbols);
    }

    public AlprRecognition filterSymbols(SymbolFilter filter)
    {
        List<Symbol> newSymbols = new ArrayList<>();

        for (Symbol symbol : symbols) {
            if (filter.filter(symbol)) {
                newSymbols.add(symbol);
            }
        }

        return new AlprRecognition(boundingBox, newSymbols);
    }

    private static void createLicenseCandidates(
            List<LicenseCandidate> results,
            List<Symbol> symbols,
            LicenseCandidate partialCandidate,
            double minConfidence,
            int maxCandidates,
            int currentIndex
    )
    {
        // Once the cap is reached every pending branch returns at once, so which candidates are
        // kept depends on search order, not on confidence. A plate without character symbols
        // gives no candidates.
        if (results.size() >= maxCandidates || symbols.isEmpty()) {
            return;
        }

        Symbol currentSymbol = symbols.get(currentIndex);

        for (CharacterCandidate candidate : currentSymbol.getCharacterCandidates()) {
            // Prunes a branch when the running product drops below the threshold. With
            // minConfidence 0.5 and a partial confidence of 0.9, a candidate at 0.6 gives 0.54 and
            // is kept; one at 0.5 gives 0.45 and is skipped together with all its longer
            // continuations.
            if (partialCandidate.confidence * candidate.confidence < minConfidence) {
                continue;
            }

            LicenseCandidate newCandidate = partialCandidate.addChar(currentSymbol, candidate);

            // A candidate is recorded only at the last symbol, so each result takes one character
            // candidate from every symbol; an empty license text is not recorded.
            if (currentIndex == symbols.size() - 1 && results.size() < maxCandidates && !newCandidate.license.isEmpty()) {
                results.add(newCandidate);
            }

            if (currentIndex < symbols.size() - 1) {
                createLicenseCandidates(
                        results,
                        symbols,
                        newCandidate,
                        minConfidence,
                        maxCandidates,
                        currentIndex + 1
                );
            }
        }
    }
}
