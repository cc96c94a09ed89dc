package Examples;

import Configurations.Configurations_2;

import FileLoader.LoopFiles;

import Output.FinalResults;
import Output.TextFileWriter;

import SentenceSplitter.RegularExpressionAlgorithm;
import SentenceSplitter.SentenceSplitter_2;

import IxleRa.IxleRa_2;

import Stemmer.Stemmer_2;

import Tokenizer.Tokenizer_2;

/****************
 * Пример централизованной обработки файлов,объединенных в единую структуру каталогов 
 * в процесс разбиения на предложения, токенизации, стэммирования, подсчета статистики,
 * записи промежуточных(токенизация, стэммированиие) и отчетных данных ( результаты разбиения на предложения, статистические данные).
 * 
 * Объекты классов SentenceSplitter, Tokenizer, Stemmer, IxleRa, обрабатывающие пакет документов определенного типа,
 * в примере участвуют всего в одном экземпляре.
 * Объект типа TextFileWriter является ответветсвенным за сохранение в файл результатов работы разных классов, 
 * также входит в конструкцию всего один его объект.
 * Объект класса FinalResults, задачей которого является следить за готовностью результатов от предыдущих ступеней обработки
 * одного порождения документов, в примере представлен в виде 1 экземпляра.
 */

public class Example_2 {
	public static void main(String[] args){
		try {
			Configurations_2 c = Configurations_2.createConfigurations();
			c.addProperty(Configurations_2.DIRECTORY_PATH_KEY, "C:\\test file");
			c.addProperty(Configurations_2.SAVING_PATH_KEY, "C:\\");
			// The constructor reads "directoryPath" and lists that directory at once, so the
			// property must be set and name a directory before this line, otherwise it throws.
			LoopFiles loopFiles = new LoopFiles();
			SentenceSplitter_2<RegularExpressionAlgorithm> sentenceSplitter = new SentenceSplitter_2<RegularExpressionAlgorithm>(
				new RegularExpressionAlgorithm());
			Tokenizer_2 tokenizer = new Tokenizer_2(true);
			Stemmer_2 stemmer =  new Stemmer_2();
			IxleRa_2 statisticCalculator = new IxleRa_2(IxleRa_2.TF_IDF);
			TextFileWriter textFileWriter = new TextFileWriter();
			FinalResults finalResults = new FinalResults();
			// finalResults receives the documents directly from the loader as well as results from
			// the stemmer and statistics stages.
			loopFiles.connectProcessToDocumentOut(sentenceSplitter, finalResults);
			sentenceSplitter.connectProcessToSplittedDocumentOut(tokenizer);
			tokenizer.connectProcessToTokenizeOut(stemmer);
			stemmer.connectProcessToStemmerOut(textFileWriter, finalResults, statisticCalculator);
			statisticCalculator.connectProcessToStatisticsOut(textFileWriter,finalResults);
			// With false only the files directly in the top directory are read. The whole
			// collection is sent to the splitter and finalResults in one call after every file is
			// read.
			loopFiles.readAllFiles(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
